/*
 * A visibility tracker that forwards each change to the player it was built for.
 */
package ads.bridge;

import visibility.VisibilityTracker;

public final class VisibilityListener extends VisibilityTracker {
    public final InterstitialVideoPlayer activity;

    public VisibilityListener(InterstitialVideoPlayer activity) {
        super(1.0E-7d, 0.001d, false);
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The visible argument is not passed on; the player's handler receives no visibility
        // value.
        this.activity.handleVisibilityChange();
    }
}
