/*
 * Defers one two-operand call: the constructor stores an action code, a receiver (data) and an
 * argument, and run() casts both to the types that code expects before making the call. Codes 0 to
 * 6 pick distinct calls; any other value falls to the default case.
 */
package task.dispatch;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.j_2;
import com.beldezo.chromecast.remotecontrol.ui.aty.PositionCallback;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.ib;
import com.inmobi.media.l9_2;

import java.util.List;

public final class DispatchRunnable implements Runnable {

    /**
     * Second operand of the call; for code 2 it must be a Long and for code 3 a List, matching the
     * casts in run().
     */
    public final Object argument;
    // selects which deferred call run() performs
    public final int action;
    public final Object data;

    /**
     * The action code comes first here, then the receiver, then the argument.
     */
    public DispatchRunnable(int i, Object data, Object argument) {
        this.action = i;
        this.data = data;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        Object target = this.data;
        switch (action) {
            case 0:
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) target, (MotionEvent) obj);
                break;
            case 1:
                j_2.m((j_2) target, (String) obj);
                break;
            case 2:
                PositionCallback.updatePosition((PositionCallback) target, (Long) obj);
                break;
            case 3:
                // Raw List cast: element types are not checked here, so a list of the wrong kind
                // shows up only where its elements are used.
                MusicFragment.updateMusicList((MusicFragment) target, (List) obj);
                break;
            case 4:
                com.inmobi.ads.controllers.a_2.c((com.inmobi.ads.controllers.a_2) target, (ib) obj);
                break;
            case 5:
                com.inmobi.ads.controllers.b_2 adController = (com.inmobi.ads.controllers.b_2) target;
                com.inmobi.ads.controllers.b_2.a(adController, (RelativeLayout) obj);
                break;
            case 6:
                com.inmobi.ads.controllers.e.p((com.inmobi.ads.controllers.e) target, (byte[]) obj);
                break;
            default:
                l9_2.a((b9_2) target, (c9_2) obj);
                break;
        }
    }
}
