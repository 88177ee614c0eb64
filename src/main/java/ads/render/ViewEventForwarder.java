/*
 * Forwards the rewarded view's events to the owning loader's encoder, with one encoder call per
 * video event. onAdReady makes the view the loader's current ad and announces it. onAdFailed
 * reports AdError2 with code 7, destroys the view and cleans up the loader. It serves as the
 * listener for both the ad and its broadcast receiver.
 */
package ads.render;

import ads.bridge.AbstractAdView;
import ads.bridge.VideoEventListener;

import app.ads.AdError2;

public final class ViewEventForwarder implements VideoEventListener {
    public final RewardedVideoLoader loader;

    public ViewEventForwarder(RewardedVideoLoader rewardedVideoLoader) {
        loader = rewardedVideoLoader;
    }

    @Override
    public final void onVideoStart() {
        this.loader.encoder.onStructureClose();
    }

    @Override
    public final void onVideoClose() {
        this.loader.encoder.onStart();
    }

    @Override
    public final void onVideoSkip() {
        this.loader.encoder.onBeginStructure();
    }

    @Override
    public final void onVideoComplete() {
        this.loader.encoder.flush();
    }

    @Override
    public final void onVideoClick() {
        this.loader.encoder.onInit();
    }

    @Override
    public final void onVideoReward() {
        this.loader.encoder.onCommit();
    }

    @Override
    public final void onVideoError() {
        this.loader.encoder.onAfterEncode();
    }

    @Override
    public final void onAdReady(AbstractAdView ad) {
        AdLoaderBase renderer = this.loader;
        // currentAd must be set before the encoder is notified, because showAd later reads it from
        // the loader.
        renderer.currentAd = ad;
        renderer.encoder.onPlacementChanged(ad);
    }

    @Override
    public final void onAdFailed(AbstractAdView abstractAdView) {
        AdLoaderBase renderer = this.loader;
        // The error is reported before the view is destroyed and the loader is cleaned up.
        renderer.encoder.onBannerReady(new AdError2(7, null));
        AdLoaderBase.destroyAd(abstractAdView);
        renderer.cleanup();
    }
}
