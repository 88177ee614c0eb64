/*
 * Bridges two hc_2 callback interfaces to static r0 methods, passing its two stored objects along
 * with each event's arguments.
 */
package app.adapter;

import com.applovin.impl.b9_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.ph_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class EventForwarder implements hc_2.a_2, hc_2.b_2 {

    /**
     * How obj1 and obj2 are cast depends on which method fires, so each instance must be built for
     * one of the two callbacks.
     */
    public final Object obj1;
    public final Object obj2;

    public EventForwarder(Object param1, Object param2) {
        this.obj1 = param1;
        this.obj2 = param2;
    }

    @Override
    public final void a(Object param1) {
        r0.J((s0.a_2) obj1, (ph_2) obj2, (s0) param1);
    }

    @Override
    public final void a(Object param1, b9_2 param2) {
        r0.e((r0) obj1, (qh_2) obj2, (s0) param1, param2);
    }
}
