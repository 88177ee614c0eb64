/*
 * Wraps one owner object and lets it serve three interfaces, casting it per call: a(long) to a9_2,
 * apply to b_2 with the input as tl, and a(Object) to s0.a_2 for r0.i. Each method needs the owner
 * to be of the type it casts to.
 */
package app.adapter;

import androidx.arch.core.util.Function;

import com.applovin.impl.a9_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.applovin.impl.tl;

public final class AdResultAdapter implements hc_2.a_2, Function, com.applovin.impl.i2_2.d {
    public final Object owner;

    public AdResultAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final long a(long l) {
        return ((a9_2) owner).a(l);
    }

    @Override
    public final Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.R((com.applovin.impl.sdk.ad.b_2) owner, (tl) input);
    }

    @Override
    public final void a(Object o) {
        r0.i((com.applovin.impl.s0.a_2) owner, (com.applovin.impl.s0) o);
    }
}
