/*
 * Stores a kind, a target and a value to hand to the UI thread; run casts target and value
 * according to kind.
 */
package h1;

import com.beldezo.chromecast.remotecontrol.ui.aty.DurationCallback;

/** Runs a result on the UI thread; kind 5 shows the duration the TV reported on the remote screen. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // target must be a DurationCallback and value a Long, or the casts throw; any
                // other kind does nothing.
                DurationCallback.updateDuration((DurationCallback) target, (Long) value);
                break;
        }
    }
}
