/*
 * Serves as an ad SDK result callback, as the dismiss callback of the search-TV dialog on the
 * music screen, and as a continuation on a Remote Config fetch task. On dialog dismissal it may
 * show a rating prompt and then plays the chosen media item. As a continuation it updates the
 * fetch metadata according to the task outcome and returns the original task unchanged.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.n5;
import com.applovin.impl.r0;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

import app.fetch.FetchLimitException;
import app.media.MediaItem;

/**
 * The fields change type with each entry point. a() reads them as s0.a_2 and n5, onResult as
 * MusicFragment and MediaItem, and then() as a fetch handler and Date.
 */
public final class RemoteConfigFetchCallback implements hc_2.a_2, SearchTvDialog.DismissCallback, Continuation {
    public final Object fragment;
    public final Object fetchTime;

    public RemoteConfigFetchCallback(Object o, Object o2) {
        this.fragment = o;
        this.fetchTime = o2;
    }

    @Override
    public final void a(Object o) {
        r0.k((com.applovin.impl.s0.a_2) this.fragment, (n5) this.fetchTime, (com.applovin.impl.s0) o);
    }

    @Override
    public final void onResult(boolean b) {
        MusicFragment musicFragment = (MusicFragment)this.fragment;
        MediaItem mediaItem = (MediaItem)this.fetchTime;
        if (b) {
            // The rating dialog is shown before playback starts, and only when
            // shouldShowRatingSoon returns true.
            if (musicFragment.shouldShowRatingSoon()) {
                musicFragment.showRatingDialog();
            }
            musicFragment.playMusic(mediaItem);
        } else {
            musicFragment.getClass();
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.fragment;
        Date date = (Date)this.fetchTime;
        int[] intervals = com.google.firebase.remoteconfig.internal.c_2.k;
        fetchHandler.getClass();
        // On success, the status and the fetch time taken from the held Date are written in one
        // edit.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d metadata = fetchHandler.h;
            // The write runs while holding metadata.b, so code that locks the same object sees the
            // status and the time updated together; apply() then saves them asynchronously.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception ex = task.getException();
            // A failed task with no exception leaves the metadata unchanged.
            if (ex != null) {
                // A FetchLimitException triggers g(), and any other failure triggers f().
                if (ex instanceof FetchLimitException) {
                    fetchHandler.h.g();
                } else {
                    fetchHandler.h.f();
                }
            }
        }
        // The original task is returned, so later continuations see the fetch result or failure
        // and not a new value.
        return task;
    }
}
