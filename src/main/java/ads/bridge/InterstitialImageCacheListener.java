/*
 * Turns the result of an image download into a load outcome for one interstitial ad. Both
 * callbacks go through handleCacheResult. Unlike the video and carousel listeners, this one never
 * writes mediaCached. Failures can be logged when a remote flag is on.
 */
package ads.bridge;

import com.facebook.ads.b_2;

import adapter.InterstitialAdapter;
import config.RemoteConfig;
import download.DownloadListener;
import logging.ErrorLogger;

public final class InterstitialImageCacheListener implements DownloadListener {
    public final InterstitialAd ad;

    public InterstitialImageCacheListener(InterstitialAd ad) {
        this.ad = ad;
    }

    public final void handleCacheResult(boolean success) {
        // Only the case of success false with adnw_fail_ad_load_on_cache_failure on reports an
        // error; every other case marks the ad loaded and notifies onAdLoaded.
        if (success || !RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_fail_ad_load_on_cache_failure", false)) {
            this.ad.loaded = true;
            ((InterstitialAdapter.Listener) this.ad.listener).onAdLoaded(this.ad);
            return;
        }
        ((InterstitialAdapter.Listener) this.ad.listener).onAdError(this.ad, b_2.d);
    }

    @Override
    public final void onComplete() {
        handleCacheResult(true);
    }

    @Override
    public final void onFailed() {
        // The logging flag defaults to false, so failures are silent unless it is enabled.
        if (RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_log_interstitial_cache_result", false)) {
            ErrorLogger.report(2102, this.ad.context, new Exception("Interstitial image cache failed"), "cache");
        }
        handleCacheResult(false);
    }
}
