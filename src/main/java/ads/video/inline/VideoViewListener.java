/*
 * Keeps an AdDataModel as owner for video view callbacks and adds no behaviour of its own.
 */
package ads.video.inline;

import mediaview.VideoViewCallback;

public final class VideoViewListener implements VideoViewCallback {
    public final AdDataModel owner;
    public VideoViewListener(AdDataModel owner) {
        this.owner = owner;
    }
}
