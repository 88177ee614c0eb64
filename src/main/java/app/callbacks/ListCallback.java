/*
 * Delivers a finished video scan to VideoFragment. It runs either the empty-poster task or the
 * list task on the main thread, then always runs the task that hides the loading group.
 */
package app.callbacks;

import android.app.Activity;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.DispatchRunnable;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import java.util.List;

import app.adapter.UiTask;
import app.task.TaskDispatchRunnable;
import model.MediaItem;

/**
 * Hands the video scan's result to the video page on the main thread: the list, or the empty
 * poster when nothing was found, then the loading group hides. Nothing is handed on once the page
 * is detached.
 */
public final class ListCallback {
    public final VideoFragment fragment;
    public final int kind;

    public ListCallback(VideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onList(List<MediaItem> videos) {
        // requireActivity throws when the page is detached, so the check comes first.
        if (!fragment.isAdded()) {
            return;
        }
        Activity activity = fragment.requireActivity();
        // videos must not be null; an empty list shows the poster instead of handing an empty list
        // on.
        if (videos.isEmpty()) {
            activity.runOnUiThread(new DispatchRunnable(fragment, 0));
        } else {
            activity.runOnUiThread(new TaskDispatchRunnable(6, fragment, videos));
        }
        // Queued after the content task, so on the main thread the list or poster is in place
        // before the loading group hides.
        activity.runOnUiThread(new UiTask(fragment, 7));
    }
}
