/*
 * Whether the video download completes or fails, sets the player's video view to the URI returned
 * by host.getVideoUri().
 */
package ads.bridge;

import download.DownloadListener;

public final class VideoSourceListener implements DownloadListener {
    public final InterstitialVideoPlayer host;

    public VideoSourceListener(InterstitialVideoPlayer host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
        InterstitialVideoPlayer host = this.host;
        // Both callbacks run the same call, so the source that plays depends only on what
        // getVideoUri returns at that moment.
        host.videoView.setVideoURI(host.getVideoUri());
    }

    @Override
    public final void onFailed() {
        InterstitialVideoPlayer host = this.host;
        host.videoView.setVideoURI(host.getVideoUri());
    }
}
