/*
 * Stores a callback, a request code and two qh_2.f_2 values, so that when hc_2 delivers a result,
 * all of them can be forwarded together to r0.d.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.r0;

public final class ResultCallback implements hc_2.a_2 {

    public final com.applovin.impl.s0.a_2 callback;
    public final int requestCode;
    public final qh_2.f_2 firstArg;
    public final qh_2.f_2 secondArg;

    public ResultCallback(com.applovin.impl.s0.a_2 callback, qh_2.f_2 first, qh_2.f_2 second, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * The result is cast to s0 before forwarding, so any other type throws ClassCastException.
     * r0.d receives the request code before the two values, unlike the constructor order.
     */
    @Override
    public final void a(Object result) {
        r0.d(
                callback,
                requestCode,
                firstArg,
                secondArg,
                (com.applovin.impl.s0) result);
    }
}
