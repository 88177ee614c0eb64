/*
 * When started, this decoder sends the rewarded video ad_impression event to the listener of the
 * RewardedVideoView it wraps, and does nothing if that listener is null.
 */
package app.ads3;

import ads.bridge.AbstractDecoder;

public final class ImpressionListener extends AbstractDecoder {
    public final RewardedVideoView rewardedVideoView;

    public ImpressionListener(RewardedVideoView rewardedVideoView) {
        super(0);
        this.rewardedVideoView = rewardedVideoView;
    }

    @Override
    public void onStart() {
        if (this.rewardedVideoView.listener != null) {
            this.rewardedVideoView.listener.onAdEvent("com.facebook.ads.rewarded_video.ad_impression");
        }
    }
}
