/*
 * Adapts an hc_2.a_2 callback that carries a fixed flag and status chosen at construction. Each
 * a(obj) call passes the stored s0.a_2, enabled and status, plus obj cast to s0, to r0.w when the
 * tag is 0 and to r0.y otherwise.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class AdResultCallback implements hc_2.a_2 {
    public final int tag;
    public final s0.a_2 controller;
    public final boolean enabled;
    public final int status;

    public AdResultCallback(s0.a_2 controller, boolean enabled, int status, int tag) {
        this.tag = tag;
        this.controller = controller;
        this.enabled = enabled;
        this.status = status;
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 0:
                r0.w(this.controller, this.enabled, this.status, (s0) obj);
                return;
            default:
                r0.y(this.controller, this.enabled, this.status, (s0) obj);
                return;
        }
    }
}
