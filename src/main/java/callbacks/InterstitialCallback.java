/*
 * Adapts the ad layer's callbacks for the Mirror tab. Only onLoaded acts, by starting screen
 * mirroring, and every other event is ignored.
 */
package callbacks;

import com.beldezo.chromecast.remotecontrol.ui.fragment.MirrorFragment;

import ads.AdCallback;
import app.ui.AdError;
import settings.AdSettings;

/**
 * The Mirror tab's interstitial callback: once the ad is over (or none could show), the system
 * cast settings open.
 */
public final class InterstitialCallback implements AdCallback {
    public final MirrorFragment fragment;

    public InterstitialCallback(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // isAdmobAd is not read, so every ad source is treated the same. Failure, error and close
        // never start mirroring from here.
        fragment.startScreenMirroring();
    }

    @Override
    public void onFailure(AdSettings adDetails) {
    }

    @Override
    public void onError(AdError adError) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }
}
