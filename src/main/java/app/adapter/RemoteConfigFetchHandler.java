/*
 * One class serves four callback interfaces, and which method is called decides what controller
 * and track hold. a(obj) forwards to r0.R or r0.Y according to the tag. onEvent fans one event out
 * to two listeners in turn. onResult plays a media item once a dialog is accepted. then()
 * completes a remote config fetch: it reads the HTTP status from a finished connection task,
 * records success or a server error on the config object, and closes the connection on every path.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.n5;
import com.applovin.impl.r0;
import com.applovin.impl.s0;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import config.ConfigServerException;
import events.Event;
import events.EventSource;
import model.MediaItem;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public final class RemoteConfigFetchHandler implements hc_2.a_2, SearchTvDialog.DismissCallback, EventSource.Listener, Continuation {
    /**
     * Only a() reads the tag; onEvent, onResult and then() ignore it.
     */
    public final int tag;
    public final Object controller;
    public final Object track;

    public RemoteConfigFetchHandler(int tag, Object controller, Object track) {
        this.tag = tag;
        this.controller = controller;
        this.track = track;
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 0:
                r0.R((s0.a_2) this.controller, (Exception) this.track, (s0) obj);
                return;
            default:
                r0.Y((s0.a_2) this.controller, (n5) this.track, (s0) obj);
                return;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Both listeners must be non-null. first receives the event before second, and an
        // exception thrown in first stops second from receiving it.
        EventSource.Listener first = (EventSource.Listener) this.controller;
        EventSource.Listener second = (EventSource.Listener) this.track;
        first.onEvent(event);
        second.onEvent(event);
    }

    @Override
    public void onResult(boolean agreed) {
        MusicFragment fragment = (MusicFragment) this.controller;
        MediaItem item = (MediaItem) this.track;
        // On agreement, a rating dialog may be shown first and the item then plays either way. On
        // refusal, only a null check on the fragment runs.
        if (agreed) {
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.playMusic(item);
        } else {
            fragment.getClass();
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.e remoteConfig = (com.google.firebase.remoteconfig.internal.e) this.controller;
        Task task2 = (Task) this.track;
        int[] iArr = com.google.firebase.remoteconfig.internal.e.p;
        remoteConfig.getClass();
        ConfigServerException serverException = null;
        HttpURLConnection httpURLConnection = null;
        Integer num = null;
        try {
            // A failed connection task is turned into an IOException, so the catch block below
            // does the cleanup and reporting.
            if (!task2.isSuccessful()) {
                throw new IOException(task2.getException());
            }

            // h(true) is set before the status is read, and h(false) runs on each of the three
            // exit paths below.
            remoteConfig.h(true);
            httpURLConnection = (HttpURLConnection) task2.getResult();
            num = httpURLConnection.getResponseCode();
            // Only status 200 sets c to 8 under the config object's lock, calls o.e(0, d.f) and
            // processes the response from j(connection). Any other status falls through to the
            // checks after the try block.
            if (num == 200) {
                synchronized (remoteConfig) {
                    remoteConfig.c = 8;
                }

                remoteConfig.o.e(0, com.google.firebase.remoteconfig.internal.d.f);
                remoteConfig.j(httpURLConnection).c();
            }
        } catch (IOException e) {
            com.google.firebase.remoteconfig.internal.e.b(httpURLConnection);
            remoteConfig.h(false);
            // A missing status code counts as retryable
            boolean c3 = num == null || com.google.firebase.remoteconfig.internal.e.c(num);
            if (c3) {
                remoteConfig.k(new Date(remoteConfig.n.currentTimeMillis()));
            }

            if (!c3 && num.intValue() != 200) {
                String format2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                // For status 403 the message is read from the error stream; other failing statuses
                // use the fixed text with the code. The connection is non-null here because num
                // was set from it.
                remoteConfig.f(new ConfigServerException(num.intValue(), num.intValue() == 403 ? com.google.firebase.remoteconfig.internal.e.e(httpURLConnection.getErrorStream()) : format2, 0));
            } else {
                remoteConfig.g();
            }

            return Tasks.forResult(null);
        } catch (Throwable th) {
            com.google.firebase.remoteconfig.internal.e.b(httpURLConnection);
            remoteConfig.h(false);
            boolean c4 = num == null || com.google.firebase.remoteconfig.internal.e.c(num);
            if (c4) {
                remoteConfig.k(new Date(remoteConfig.n.currentTimeMillis()));
            }

            if (!c4 && num.intValue() != 200) {
                String format3 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                remoteConfig.f(new ConfigServerException(num.intValue(), num.intValue() == 403 ? com.google.firebase.remoteconfig.internal.e.e(httpURLConnection.getErrorStream()) : format3, 0));
            } else {
                remoteConfig.g();
            }

            throw th;
        }

        // num is non-null here, since reaching this line means getResponseCode returned. That is
        // why c(num) needs no null guard, unlike in the catch blocks.
        com.google.firebase.remoteconfig.internal.e.b(httpURLConnection);
        remoteConfig.h(false);
        boolean c2 = com.google.firebase.remoteconfig.internal.e.c(num);
        if (c2) {
            remoteConfig.k(new Date(remoteConfig.n.currentTimeMillis()));
        }

        // Example: if c returns false for status 500, a ConfigServerException is built with code
        // 500 and the fixed message. If c returns true, k records the time and g() runs instead.
        // Status 200 skips the exception either way.
        if (!c2 && num.intValue() != 200) {
            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
            serverException = new ConfigServerException(num.intValue(), num.intValue() == 403 ? com.google.firebase.remoteconfig.internal.e.e(httpURLConnection.getErrorStream()) : format, 0);
        }

        if (serverException != null) {
            remoteConfig.f(serverException);
        } else {
            remoteConfig.g();
        }

        return Tasks.forResult(null);
    }
}
