/*
 * Adapts an hc_2.a_2 callback that holds only an s0.a_2. a(obj) casts obj to s0 and passes both to
 * r0.G for tag 0, or to r0.a0 for every other tag.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class AdSignalCallback implements hc_2.a_2 {
    public final int tag;
    public final s0.a_2 controller;

    public AdSignalCallback(s0.a_2 controller, int tag) {
        this.tag = tag;
        this.controller = controller;
    }

    @Override
    public void a(Object obj) {
        switch (this.tag) {
            case 0:
                r0.G(this.controller, (s0) obj);
                return;
            default:
                r0.a0(this.controller, (s0) obj);
                return;
        }
    }
}
