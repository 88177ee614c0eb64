/*
 * Runnable that InterstitialLoader.loadAd posts with the request timeout. When it runs, it
 * destroys the response, sends REQUEST tracking with the delay, error "-1" and message "timeout",
 * and cleans up the loader. AdRequestCallback.onAdLoaded and the no-fill branch remove it from the
 * handler before it can run.
 */
package ads.render;

import java.util.HashMap;
import java.util.List;

import ads.bridge.AdResponse;

import ads.request.TrackingType;
import ads.request.TrackingUrls;

public final class TimeoutTask implements Runnable {
    public final AdResponse ad;
    public final InterstitialLoader loader;
    public final long startTime;
    public final TrackingUrls callback;

    public TimeoutTask(InterstitialLoader interstitialAdRenderer, AdResponse ad, long startTime, TrackingUrls callback) {
        this.loader = interstitialAdRenderer;
        this.ad = ad;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        loader.getClass();
        // Destroys the response before tracking and cleanup; unlike the no-fill path, it does not
        // check whether this ad is still current.
        AdLoaderBase.destroyAd(this.ad);
        HashMap hashParams = InterstitialLoader.createDelayParams(this.startTime);
        hashParams.put("error", "-1");
        hashParams.put("msg", "timeout");
        List<String> requestTimeout = this.callback.getUrls(TrackingType.REQUEST);
        InterstitialLoader.sendTrackingUrls(this.loader, requestTimeout, hashParams);
        this.loader.cleanup();
    }
}
