/*
 * Adapts an hc_2.a_2 callback. When a(obj) fires, obj is cast to s0 and passed with the stored
 * s0.a_2 and track. Tag 0 sends them to r0.U with track cast to n5, and any other tag sends them
 * to r0.g0 with track cast to bf_2.
 */
package app.adapter;

import com.applovin.impl.bf_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.n5;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class AdLoadCallback2 implements hc_2.a_2 {
    public final int tag;
    public final s0.a_2 controller;
    public final Object track;

    public AdLoadCallback2(s0.a_2 controller, Object track, int tag) {
        this.tag = tag;
        this.controller = controller;
        this.track = track;
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 0:
                r0.U(this.controller, (n5) this.track, (s0) obj);
                return;
            default:
                r0.g0(this.controller, (bf_2) this.track, (s0) obj);
                return;
        }
    }
}
