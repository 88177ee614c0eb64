/*
 * Wraps one deferred call as a Runnable: the constructor records a target object and an action
 * code, and run() later casts the target to the type that code expects and performs that single
 * call on it. Codes 0 to 9 each select one call. Every other code, negative ones included, takes
 * the Controller shutdown path. Instances share no state with each other.
 */
package task.dispatch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.ib;
import com.inmobi.media.j9_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.v1_2;

import java.nio.charset.StandardCharsets;

import control.Controller;
import control.ControllerListener;
import session.Session;
import worker.Worker;

public final class ActionRunnable implements Runnable {

    /**
     * Receiver of the call; its runtime type has to match the action code, otherwise the cast in
     * run() throws ClassCastException.
     */
    public final Object target;
    // selects which deferred call run() performs
    public final int action;

    /**
     * Arguments come as target first and action code second, the reverse of the order
     * DispatchRunnable's constructor uses.
     */
    public ActionRunnable(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        // Each case casts the same target field to a different type, so the code chosen when the
        // object is built fixes what run() does.
        switch (action) {
            case 0:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) obj);
                break;
            case 1:
                View view = (View) obj;
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                ConstraintLayout layout = (ConstraintLayout) obj;
                int mode = PhotoFragment.defaultMode;
                // GONE removes the layout from measuring, so surrounding views can take its space;
                // INVISIBLE would keep it.
                layout.setVisibility(View.GONE);
                break;
            case 3:
                final InMobiAudio inMobiAudio = (InMobiAudio) obj;
                InMobiAudio.a(inMobiAudio);
                break;
            case 4:
                final ib ibObject = (ib) obj;
                ib.a(ibObject);
                break;
            case 5:
                j9_2 j9Object = (j9_2) obj;
                j9_2.a(j9Object);
                break;
            case 6:
                n6_2 n6Object = (n6_2) obj;
                n6_2.b(n6Object);
                break;
            case 7:
                v1_2 v1Object = (v1_2) obj;
                v1_2.a(v1Object);
                break;
            case 8:
                Session currentSession = (Session) obj;
                Session.Callbacks.dispatch(currentSession);
                break;
            case 9:
                Worker currentWorker = (Worker) obj;
                Worker.process(currentWorker);
                break;
            default:
                Controller controller = (Controller) obj;
                // Listeners are told to stop and the static mode is set only while state is 0;
                // stop() and release() below run whatever the state is.
                if (controller.state == 0) {
                    controller.notified = true;
                    byte[] bytes = {77, 77, 95, 54, -38, 38, -66, 121, 126, 78, 88, 51, -46, 53, -106, 102, 96, 2, 94, 62, -29, 32, -118, 122, 107, 99, 65, 32};
                    byte[] key = {14, 34, 49, 80, -77, 65, -1, 9};
                    int keyIndex = 0;
                    // XOR-decodes the embedded string; the result is not used
                    for (int index = 0; index < 28; index++) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        bytes[index] = (byte) (key[keyIndex] ^ bytes[index]);
                        keyIndex++;
                    }
                    String str = new String(bytes, StandardCharsets.UTF_8);
                    // Null entries in the listener collection are skipped instead of ending the
                    // loop with an exception.
                    for (ControllerListener listener : controller.listeners) {
                        if (listener != null) {
                            listener.onStop();
                        }
                    }
                    // This is a static field, so the new mode is seen through the Controller class
                    // as a whole, not just through this instance.
                    Controller.mode = 3;
                }
                controller.stop();
                controller.release();
                break;
        }

    }
}
