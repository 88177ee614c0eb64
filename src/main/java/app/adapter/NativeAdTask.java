/*
 * A Runnable whose two constructors fix the mode: the MaxNativeAdListener form sets mode 0 and the
 * e5 form sets mode 1. run casts the stored fields back to the types that constructor took and
 * passes them, with the flag, to gc_2.P or com.inmobi.media.h2_2.b. All fields are final, so each
 * instance always repeats the same call.
 */
package app.adapter;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.e5;
import com.inmobi.media.w1;

public final class NativeAdTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final Object extra;

    public NativeAdTask(boolean flag, MaxNativeAdListener target, MaxNativeAdView payload, MaxAd extra) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public NativeAdTask(e5 target, String payload, boolean flag, w1 extra) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                gc_2.P(flag, (MaxNativeAdListener) target, (MaxNativeAdView) payload, (MaxAd) extra);
                return;
            default:
                // Mode 1 lands here through default, as no other mode can be constructed.
                com.inmobi.media.h2_2.b((e5) target, (String) payload, flag, (w1) extra);
                return;
        }
    }
}
