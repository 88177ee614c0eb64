/*
 * A Runnable whose kind code picks one action to perform on its payload when run, so one class can
 * carry many deferred tasks. Both kind and payload are fixed at construction. run casts payload to
 * the type its kind expects, so a mismatched pair throws ClassCastException when run, not when
 * built. Kinds 0 to 15 each have their own case; every other value, negative ones included, falls
 * through to the encoder flush.
 */
package app.compat.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import tasks.Task;

import app.remote.CastSession;
import com.beldezo.chromecast.remotecontrol.ui.aty.PositionCallback;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.connectsdk.service.capability.MediaControl;
import com.inmobi.media.d6_2;
import com.inmobi.media.o2_2;
import com.inmobi.media.o8_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;

import ads.bridge.AbstractEncoder;
import events.EventDispatcher;
import prefs.SharedPrefsStringSet;
import callbacks.ViewCallbackHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import jobs.Job;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Arguments come payload first, then kind.
     */
    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityCompat.recreate((Activity) payload);
                return;
            case 1:
                ((ContentLoadingProgressBar) payload).hide();
                return;
            case 2:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) payload);
                return;
            case 3:
                PositionCallback h = (PositionCallback) payload;
                // The static is read once into a local so the null check and the call see the same
                // value; when it is null, no position is requested.
                MediaControl mediaControl = CastSession.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getPosition(h.activity.positionListener);
                }
                return;
            case 4:
                ((MusicFragment) payload).refreshList();
                return;
            case 5:
                View layout = (ConstraintLayout) payload;
                String tag = VideoFragment.TAG;
                layout.setVisibility(View.GONE);
                return;
            case 6:
                SharedPrefsStringSet set = (SharedPrefsStringSet) payload;
                // Iterates under the lock on values, so code that locks the same object cannot
                // change the set mid-loop.
                synchronized (set.values) {
                    SharedPreferences.Editor edit = set.prefs.edit();
                    String key = set.key;
                    StringBuilder sb = new StringBuilder();
                    // Each value is followed by the separator, so values a and b with "," give
                    // "a,b,", in the set's iteration order; an empty set stores "".
                    for (String value : set.values) {
                        sb.append(value).append(set.separator);
                    }
                    // commit writes synchronously on the running thread, and its boolean result is
                    // ignored.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 7:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) payload);
                return;
            case 8:
                com.inmobi.ads.controllers.e.u((com.inmobi.ads.controllers.e) payload);
                return;
            case 9:
                d6_2.b((d6_2) payload);
                return;
            case 10:
                o2_2.b_2.a((List) payload);
                return;
            case 11:
                o8_2.a((WeakReference) payload);
                return;
            case 12:
                InMobiUnifiedIdService.a((InMobiUserDataModel) payload);
                return;
            case 13:
                Job.Actions.start((Job) payload);
                return;
            case 14:
                Task.Actions.complete((Task) payload);
                return;
            case 15:
                EventDispatcher.dispatch((EventDispatcher) payload);
                return;
            // Any kind other than 0 to 15 lands here; a null payload is skipped instead of
            // flushed.
            default:
                AbstractEncoder encoder = (AbstractEncoder) payload;
                ViewCallbackHelper viewCallbackHelper = ViewCallbackHelper.INSTANCE;
                if (encoder != null) {
                    encoder.flushOutput();
                    return;
                }
                return;
        }
    }
}
