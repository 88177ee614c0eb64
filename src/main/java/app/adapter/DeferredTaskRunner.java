/*
 * Defers a single no-result call on one target object until run, which uses mode to pick both the
 * static method and the type the target is cast to. Modes 0 to 7 each map to one class; any other
 * value falls to yp.f, which takes a yp.b_2 rather than a yp.
 */
package app.adapter;

import com.applovin.impl.hl;
import com.applovin.impl.p9_2;
import com.applovin.impl.qg_2;
import com.applovin.impl.sm;
import com.applovin.impl.v9_2;
import com.applovin.impl.wm;
import com.applovin.impl.xm;
import com.applovin.impl.yp;

public final class DeferredTaskRunner implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTaskRunner(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Because the cast happens here, a target that does not match its mode throws
        // ClassCastException on the thread that runs this, not where the runner was built.
        switch (mode) {
            case 0:
                hl.a((hl) target);
                break;
            case 1:
                com.applovin.impl.j2_2.j((com.applovin.impl.j2_2) target);
                break;
            case 2:
                p9_2.i((p9_2) target);
                break;
            case 3:
                qg_2.a((qg_2) target);
                break;
            case 4:
                sm.f((sm) target);
                break;
            case 5:
                v9_2.I((v9_2) target);
                break;
            case 6:
                wm.l((wm) target);
                break;
            case 7:
                xm.h((xm) target);
                break;
            default:
                yp.f((yp.b_2) target);
                break;
        }
    }
}
