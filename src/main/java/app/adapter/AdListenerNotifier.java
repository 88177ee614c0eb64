/*
 * Carries a listener, an event and a flag to a later run, which passes them to one of three static
 * methods chosen by mode. The first constructor fixes mode at 2, so its run always reaches the
 * t7_2.c_2.a branch; the second lets the caller choose 0 for a MaxAdListener or 1 for a
 * MaxNativeAdListener.
 */
package app.adapter;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.inmobi.media.t7_2;

public final class AdListenerNotifier implements Runnable {
    public final int mode;
    public final Object target;
    public final Object event;
    public final boolean flag;

    public AdListenerNotifier(t7_2.c_2 target, t7_2 event, boolean flag) {
        mode = 2;
        this.target = target;
        this.event = event;
        this.flag = flag;
    }

    /**
     * Modes other than 0 and 1 reach the default branch in run, whose casts need target and event
     * of the t7_2 types.
     */
    public AdListenerNotifier(boolean flag, Object target, MaxAd event, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                gc_2.y(flag, (MaxAdListener) target, (MaxAd) event);
                break;
            case 1:
                gc_2.C(flag, (MaxNativeAdListener) target, (MaxAd) event);
                break;
            default:
                t7_2.c_2.a((t7_2.c_2) target, (t7_2) event, flag);
                break;
        }
    }
}
