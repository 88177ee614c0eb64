/*
 * Turns a media cache result into a load outcome for one interstitial ad. On success, mediaCached
 * is true unless the flags contain NONE. On error, the remote flag decides between reporting a
 * load error and still treating the ad as loaded. The error path leaves mediaCached as it was.
 */
package ads.bridge;

import java.util.EnumSet;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.b_2;

import adapter.InterstitialAdapter;
import config.RemoteConfig;
import media.MediaCache;

public final class InterstitialCacheListener implements MediaCache.Callback {
    public final InterstitialAd ad;
    public final EnumSet<CacheFlag> formats;

    public InterstitialCacheListener(InterstitialAd ad, EnumSet<CacheFlag> cacheFlags) {
        this.ad = ad;
        this.formats = cacheFlags;
    }

    @Override
    public final void onCached() {
        // XOR with true negates the check, so formats {NONE} give false and {VIDEO} give true.
        this.ad.mediaCached = this.formats.contains(CacheFlag.NONE) ^ true;
        this.ad.loaded = true;
        ((InterstitialAdapter.Listener) this.ad.listener).onAdLoaded(this.ad);
    }

    @Override
    public final void onError(b_2 error) {
        // The listener gets the fixed value b_2.d, not the error passed in.
        if (RemoteConfig.getInstance(this.ad.context).getBoolean("adnw_fail_ad_load_on_cache_failure", false)) {
            ((InterstitialAdapter.Listener) this.ad.listener).onAdError(this.ad, b_2.d);
            return;
        }
        this.ad.loaded = true;
        ((InterstitialAdapter.Listener) this.ad.listener).onAdLoaded(this.ad);
    }
}
