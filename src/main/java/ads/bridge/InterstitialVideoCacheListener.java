/*
 * Turns the result of a video download into a load outcome for one interstitial ad. Both callbacks
 * go through handleCacheResult. A failed download still counts as a load unless
 * adnw_fail_ad_load_on_cache_failure is on. mediaCached is set only when the download succeeded
 * and VIDEO was among the requested flags.
 */
package ads.bridge;

import java.util.EnumSet;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.b_2;

import adapter.InterstitialAdapter;
import config.RemoteConfig;
import download.DownloadListener;
import logging.ErrorLogger;

public final class InterstitialVideoCacheListener implements DownloadListener {
    public final InterstitialAd ad;
    public final EnumSet<CacheFlag> formats;

    public InterstitialVideoCacheListener(InterstitialAd ad, EnumSet<CacheFlag> cacheFlags) {
        this.ad = ad;
        this.formats = cacheFlags;
    }

    public final void handleCacheResult(boolean success) {
        boolean mediaCached = false;
        if (success || !RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_fail_ad_load_on_cache_failure", false)) {
            InterstitialAd target = this.ad;
            // This checks for VIDEO, whereas the carousel listener checks for the absence of NONE.
            // Example: formats {IMAGE} with success true still load the ad, but with mediaCached
            // false.
            if (success && this.formats.contains(CacheFlag.VIDEO)) {
                mediaCached = true;
            }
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
        // Logging runs first and is gated by its own remote flag; the load outcome does not depend
        // on it.
        if (RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_log_interstitial_cache_result", false)) {
            ErrorLogger.report(2103, this.ad.context, new Exception("Interstitial video cache failed"), "cache");
        }
        handleCacheResult(false);
    }
}
