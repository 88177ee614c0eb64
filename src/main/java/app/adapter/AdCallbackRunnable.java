/*
 * Defers one of two ad listener callbacks so it can be posted to a thread or handler and run
 * later. The constructor chosen fixes type: the MaxAdListener form sets 0 and run calls gc_2.K,
 * and the g6 form sets 1 and run calls g6.a, each receiving the stored flag, listener and payload.
 */
package app.adapter;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.inmobi.media.g6;

public final class AdCallbackRunnable implements Runnable {

    public final int type;
    public final boolean flag;
    public final Object listener;
    public final Object data;

    public AdCallbackRunnable(boolean isSuccess, MaxAdListener maxAdListener, MaxAd maxAd) {
        this.type = 0;
        this.flag = isSuccess;
        this.listener = maxAdListener;
        this.data = maxAd;
    }

    public AdCallbackRunnable(g6 inmobiListener, boolean flagVal, String bodyStr) {
        this.type = 1;
        this.listener = inmobiListener;
        this.flag = flagVal;
        this.data = bodyStr;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                gc_2.K(flag, (MaxAdListener) listener, (MaxAd) data);
                break;
            default:
                g6.a((g6) listener, flag, (String) data);
                break;
        }
    }
}
