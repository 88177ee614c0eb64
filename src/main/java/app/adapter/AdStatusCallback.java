/*
 * Adapts an hc_2.a_2 callback that carries one boolean. a(obj) casts obj to s0 and hands the
 * stored s0.a_2, the flag and that s0 to r0.K when the tag is 0, and to r0.Z otherwise.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class AdStatusCallback implements hc_2.a_2 {
    public final int tag;
    public final s0.a_2 controller;
    public final boolean flag;

    public AdStatusCallback(s0.a_2 controller, boolean flag, int tag) {
        this.tag = tag;
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 0:
                r0.K(this.controller, this.flag, (s0) obj);
                return;
            default:
                r0.Z(this.controller, this.flag, (s0) obj);
                return;
        }
    }
}
