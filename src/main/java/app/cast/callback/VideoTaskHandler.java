/*
 * Serves two uses. As a dismiss callback it plays a confirmed video, showing the rating prompt
 * first when it is due. As a task continuation it removes a finished request's URI from a
 * RequestCache's pending collection and returns the task unchanged. The owner must be a
 * VideoFragment with a MediaItem key for the first use, and a RequestCache with a String key for
 * the second.
 */
package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import java.io.Serializable;

import model.MediaItem;
import request.RequestCache;

public final class VideoTaskHandler implements SearchTvDialog.DismissCallback,
        com.google.android.gms.tasks.Continuation {

    public final Object owner;
    public final Serializable key;

    public VideoTaskHandler(Object owner, Serializable key) {
        this.owner = owner;
        this.key = key;
    }

    private VideoFragment fragment() { return (VideoFragment) owner; }

    @Override
    public void onResult(boolean isConfirmed) {
        VideoFragment fragment = fragment();
        // The key is cast before the result is checked, so a non-MediaItem key fails even when the
        // result is negative.
        MediaItem mediaItem = (MediaItem) key;

        if (isConfirmed) {
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.playVideo(mediaItem);
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        RequestCache cache = (RequestCache) owner;
        String    uri   = (String)  key;

        // Removes the finished request from the pending ones
        synchronized (cache) {
            // The lock is on the cache object itself, so this removal is ordered with any other
            // code that synchronizes on that same cache.
            cache.pending.remove(uri);
            return task;
        }
    }
}
