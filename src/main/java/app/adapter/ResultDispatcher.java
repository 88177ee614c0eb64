/*
 * Holds a callback, an nc_2 and a ud, and forwards a delivered result to one of two static r0
 * handlers chosen by kind.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.nc_2;
import com.applovin.impl.r0;
import com.applovin.impl.ud;

public final class ResultDispatcher implements hc_2.a_2 {

    /**
     * Only 0 selects r0.E; 1 and any other value select r0.u.
     */
    public final int kind;
    public final com.applovin.impl.s0.a_2 callback;
    public final nc_2 nc;
    public final ud ud;

    public ResultDispatcher(com.applovin.impl.s0.a_2 callback, nc_2 nc, ud ud, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.nc = nc;
        this.ud = ud;
    }

    @Override
    public final void a(Object value) {
        // Both branches cast value to s0, so another type throws ClassCastException, and both pass
        // the stored objects in the same order.
        switch (this.kind) {
            case 0:
                r0.E(this.callback, this.nc, this.ud, (com.applovin.impl.s0) value);
                return;
            case 1:
            default:
                r0.u(this.callback, this.nc, this.ud, (com.applovin.impl.s0) value);
                return;
        }
    }
}
