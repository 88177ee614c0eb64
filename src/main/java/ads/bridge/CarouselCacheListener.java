/*
 * Turns the result of a carousel media download into a load outcome for one interstitial ad. Both
 * download callbacks go through handleCacheResult. A failed download still counts as a load unless
 * the remote flag adnw_fail_ad_load_on_cache_failure is on. The ad's state is written before its
 * listener is notified.
 */
package ads.bridge;

import java.util.EnumSet;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.b_2;

import adapter.InterstitialAdapter;
import config.RemoteConfig;
import download.DownloadListener;
import logging.ErrorLogger;

public final class CarouselCacheListener implements DownloadListener {
    public final InterstitialAd ad;
    public final EnumSet<CacheFlag> formats;

    public CarouselCacheListener(InterstitialAd ad, EnumSet<CacheFlag> cacheFlags) {
        this.ad = ad;
        this.formats = cacheFlags;
    }

    public final void handleCacheResult(boolean success) {
        boolean mediaCached = false;
        // Any NONE entry makes this false, even when other flags are also present.
        boolean cachingRequested = !this.formats.contains(CacheFlag.NONE);
        // Traced: success true gives a load; success false with the flag off gives a load with
        // mediaCached false; success false with the flag on gives an error.
        if (success || !RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_fail_ad_load_on_cache_failure", false)) {
            InterstitialAd target = this.ad;
            if (success && cachingRequested) {
                mediaCached = true;
            }
            // Set before onAdLoaded so the listener reads the final cache state.
            target.mediaCached = mediaCached;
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
        // Logging is optional and runs before the result is handled, so it never changes the
        // outcome.
        if (RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_log_interstitial_cache_result", false)) {
            ErrorLogger.report(2101, this.ad.context, new Exception("Interstitial carousel cache failed"), "cache");
        }
        handleCacheResult(false);
    }
}
