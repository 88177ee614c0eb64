/*
 * Listener that InterstitialLoader.loadAd attaches to an interstitial AdResponse, sharing that
 * request's TimeoutTask and start time. Request, impression and click tracking are each sent at
 * most once per instance, guarded by the three boolean flags. onAdLoaded ignores any response that
 * is no longer the loader's current ad.
 */
package ads.render;

import java.util.HashMap;
import java.util.List;

import ads.bridge.AbstractEncoder;
import ads.bridge.AdListener2;
import ads.bridge.AdResponse;

import ads.request.TrackingType;
import ads.request.TrackingUrls;

public final class AdRequestCallback implements AdListener2 {
    /**
     * Set by onError before its click URLs are sent, so repeated errors ping them only once.
     */
    public boolean clickSent;
    public final TrackingUrls callback;
    public final InterstitialLoader loader;
    /**
     * The loader's no-fill branch also sets this directly, so request tracking is never reported
     * both as a failure and as a success.
     */
    public boolean loaded;
    public boolean impressionSent;
    public final long startTime;
    public final Runnable timeoutTask;


    public AdRequestCallback(InterstitialLoader loader, TimeoutTask timeoutTask, long loadingTimeMillis, TrackingUrls callback) {
        this.loader = loader;
        this.timeoutTask = timeoutTask;
        this.startTime = loadingTimeMillis;
        this.callback = callback;
        this.loaded = false;
        this.impressionSent = false;
        this.clickSent = false;
    }

    public final void onAdLoaded(AdResponse ad) {
        // A late callback for a superseded request must not replace the loader's current ad or
        // cancel the newer request's timeout.
        if (ad != this.loader.ad) {
            return;
        }
        // Cancels the pending timeout so TimeoutTask cannot destroy an ad that has just loaded.
        AdLoaderBase.handler.removeCallbacks(this.timeoutTask);
        this.loader.currentAd = ad;
        this.loader.encoder.onPlacementChanged(ad);
        if (!this.loaded) {
            this.loaded = true;
            // Request tracking carries only the load delay, with no error fields.
            HashMap eventProperties = InterstitialLoader.createDelayParams(this.startTime);
            List<String> requestUrls = this.callback.getUrls(TrackingType.REQUEST);
            InterstitialLoader.sendTrackingUrls(this.loader, requestUrls, eventProperties);
        }
    }

    @Override
    public final void onLoaded() {
        if (!this.impressionSent) {
            this.impressionSent = true;
            List<String> impressionUrls = this.callback.getUrls(TrackingType.IMPRESSION);
            InterstitialLoader.sendTrackingUrls(this.loader, impressionUrls, null);
        }
    }

    @Override
    public final void onError() {
        // onError fires the CLICK tracking URLs once, then notifies the encoder through onStart on
        // every call.
        if (!this.clickSent) {
            this.clickSent = true;
            List<String> clickUrls = this.callback.getUrls(TrackingType.CLICK);
            InterstitialLoader.sendTrackingUrls(this.loader, clickUrls, null);
        }
        AbstractEncoder ep = loader.encoder;
        if (ep != null) {
            ep.onStart();
        }
    }
}
