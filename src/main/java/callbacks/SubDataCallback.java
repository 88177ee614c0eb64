/*
 * Holds the subscription screen and a kind number for the price-binding step; kind is stored as
 * given and not read here.
 */
package callbacks;

import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;

/** Carries the subscription screen to SubDataCoroutine, which binds the plans' prices into it. */
public final class SubDataCallback {
    public final SubActivity activity;
    public final int kind;

    public SubDataCallback(SubActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
