/*
 * Loads and shows interstitial ads on top of AdLoaderBase. loadAd posts a TimeoutTask on the
 * shared handler, wires an AdRequestCallback into the AdResponse and fills the response from
 * adData. It then either reports a no-fill or passes the response to the callback as loaded. The
 * no-fill path and the callback both cancel the timeout; if the timeout runs first, it reports
 * failure and cleans up. The static helpers build the delay parameter and fire one tracking ping
 * per URL.
 */
package ads.render;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ads.bridge.AdPlacement;
import ads.bridge.AdResponse;

import app.ads.AdError2;

import ads.request.AdDefinition;
import ads.request.RequestConfig;
import ads.request.TrackingType;
import ads.request.TrackingUrls;

import ads.video.inline.InlineMode;

import ads.check.AdChecker;

import ads.util.AnalogHelper;

import ads.http.TrackingPingTask;

import org.json.JSONObject;

public final class InterstitialLoader extends AdLoaderBase {
    /**
     * Delay is the current time minus the request time, as a decimal string; a request at 1000 ms
     * that is handled at 1250 ms gives "250".
     */
    public static HashMap createDelayParams(long requestTimeMillis) {
        HashMap hashParams = new HashMap();
        hashParams.put("delay", String.valueOf(System.currentTimeMillis() - requestTimeMillis));
        return hashParams;
    }

    /**
     * Starts one TrackingPingTask per URL, and every ping gets the same map; a null or empty list
     * sends nothing, and callers pass a null map when there are no extra parameters.
     */
    public static void sendTrackingUrls(InterstitialLoader interstitialAdRenderer, List list, HashMap map) {
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                new TrackingPingTask(interstitialAdRenderer.context, map).execute(new String[]{(String) it.next()});
            }
        }
    }

    @Override
    public final void showAd() {
        AdResponse ad = (AdResponse) this.currentAd;
        // Showing requires a response that has already loaded; currentAd is set by
        // AdRequestCallback.onAdLoaded.
        if (!ad.isReady()) {
            throw new IllegalStateException("ad is not ready or already displayed");
        }
        this.encoder.onStatusUpdate(ad);
    }

    @Override
    public final void requestFill(String str) {
        Integer[] values = {0, 1};
        // A non-null error from this check stops the fill and goes to notifyError; otherwise the
        // base request runs with a null argument, not with str.
        AdError2 error = AdEventHelper.getMinSdkVersion(this.context, values);
        if (error != null) {
            this.notifyError(error);
        } else {
            super.requestFill(null);
        }
    }

    @Override
    public final void loadAd(AdPlacement adPlacement, RequestConfig requestConfig, TrackingUrls trackingUrls, HashMap adData) {
        AdResponse adResponse = (AdResponse) adPlacement;
        // The timeout task and the callback share this start time, so every delay they report is
        // measured from the same instant.
        long requestTimeMillis = System.currentTimeMillis();
        TimeoutTask timeoutTask = new TimeoutTask(this, adResponse, requestTimeMillis, trackingUrls);
        // The timeout is posted before the response is wired or checked, so a slow check still
        // counts against requestConfig.timing.timeoutMs.
        AdLoaderBase.handler.postDelayed(timeoutTask, requestConfig.timing.timeoutMs);
        AdRequestCallback callback = new AdRequestCallback(this, timeoutTask, requestTimeMillis, trackingUrls);

        com.facebook.ads.s s2 = new com.facebook.ads.s();


        adResponse.context = this.context;
        adResponse.listener = callback;
        adResponse.mediaSource = this.mediaSource;
        adResponse.sdk = s2;


        JSONObject data = (JSONObject) adData.get("data");
        AdDefinition def = (AdDefinition) adData.get("definition");
        // Without an AdDefinition, the response timeout falls back to 200.
        adResponse.timeoutMs = def != null ? def.maxTimeoutMs : 200;

        adResponse.setData(data, AnalogHelper.getString(data, "ct"));

        // a true result means the ad cannot be filled
        boolean bool = AdChecker.check(this.context, adResponse, this.mediaSource);
        if (bool) {
            TextUtils.isEmpty("No Fill");
            // The no-fill is reported only if this response is still the loader's current request;
            // a stale one returns without tracking or cleanup.
            if (adResponse == this.ad) {
                AdLoaderBase.handler.removeCallbacks(timeoutTask);
                AdLoaderBase.destroyAd(adResponse);
                // Marking the callback as loaded prevents any later onAdLoaded from sending a
                // second REQUEST report.
                if (!callback.loaded) {
                    callback.loaded = true;
                    HashMap hashParams = InterstitialLoader.createDelayParams(requestTimeMillis);
                    // A no-fill reports error 1001 with the message "No Fill", alongside the
                    // delay.
                    hashParams.put("error", String.valueOf(1001));
                    hashParams.put("msg", "No Fill");
                    List<String> request = trackingUrls.getUrls(TrackingType.REQUEST);
                    InterstitialLoader.sendTrackingUrls(this, request, hashParams);

                }
                cleanup();
                return;
            }
            return;
        }
        // The success path sets currentAd, notifies the encoder and sends request tracking through
        // the callback.
        callback.onAdLoaded(adResponse);
    }

    @Nullable
    @Override
    public final AdError2 checkError() {
        InlineMode inlineMode = loaderConfig.inlineMode;
        // An error with code 31 is returned only when an inline mode other than NONE is configured
        // and the ad is not displayed; otherwise the result is null.
        boolean checkInlineFlow = inlineMode != null && inlineMode != InlineMode.NONE;
        return checkInlineFlow && !isDisplayed() ? new AdError2(31, "") : null;
    }

    public InterstitialLoader(Context context, LoaderConfig config) {
        super(context, config);
    }
}
