/*
 * Holds a deferred ad callback and replays it when run. The MaxAdListener constructor sets kind 0,
 * so run passes state, listener and ad to gc_2.n; the g6 constructor sets kind 1, so run passes
 * the listener, state and message string to g6.b.
 */
package app.adapter;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.inmobi.media.g6;

public final class AdCallbackTask implements Runnable {
    public final int kind;

    public final boolean eventState;
    public final Object callback;
    public final Object adObject;

    public AdCallbackTask(boolean state, MaxAdListener listener, MaxAd ad) {
        this.kind = 0;
        this.eventState = state;
        this.callback = listener;
        this.adObject = ad;
    }

    public AdCallbackTask(g6 inmobiListener, boolean state, String message) {
        this.kind = 1;
        this.callback = inmobiListener;
        this.eventState = state;
        this.adObject = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                gc_2.n((boolean) this.eventState, (MaxAdListener) this.callback, (MaxAd) this.adObject);
                break;
            // Any kind other than 0 takes this branch, though the constructors only ever set 1.
            default:
                g6.b((g6) this.callback, (boolean) this.eventState, (String) this.adObject);
                break;
        }
    }
}
