/*
 * Wraps one deferred call to an ad listener as a Runnable so it can be posted to another thread or
 * handler. When run, it uses kind to pick between a revenue-listener handler (kind 0) and an
 * ad-listener handler (any other kind), passing along the stored flag and ad.
 */
package app.adapter;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdNotifyRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object listener;
    public final MaxAd ad;

    public AdNotifyRunnable(boolean flag, Object listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        MaxAd ad = this.ad;
        Object listener = this.listener;
        switch (kind) {
           // Every kind except 0 ends up here, so the stored listener must be a MaxAdListener, or
           // the cast throws ClassCastException.
           default: {
               gc_2.D(flag, (MaxAdListener) listener, ad);
               break;
           }
           case 0: {
               gc_2.d(flag, (MaxAdRevenueListener)listener, ad);
               break;
           }
        }
   }
}
