/*
 * Joins a consent success callback, an ad-debugger activity callback and an ad SDK result callback
 * in one object. After a successful consent-information update it asks the consent platform to
 * load and show a form only when one is required, and passes dismissal on to a
 * ConsentFormDismissListener built from the same manager, activity and handler. The other two
 * entry points cast the same three fields to ad SDK types and forward them.
 */
package app.adapter;

import android.app.Activity;

import ads.AdManager;
import app.ads.ConsentFormDismissListener;
import app.consent.ConsentHandler;

import com.applovin.impl.f9_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.lb;
import com.applovin.impl.nc_2;
import com.applovin.impl.q5;
import com.applovin.impl.r;
import com.applovin.impl.r0;
import com.applovin.impl.ud;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The fields are reused with a different type for each interface method, so an instance is only
 * valid for the entry point it was built for.
 */
public final class ConsentListener implements r.b_2, hc_2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;
    public final Object ad;
    public final Object listener;

    public ConsentListener(Object target, Object ad, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.ad = ad;
        this.listener = listener;
    }

    /**
     * Ignores kind; the activity argument must be the ad-unit detail debugger screen.
     */
    @Override
    public final void a(Activity activity) {
        com.applovin.impl.b0_2.d((com.applovin.impl.z) target, (lb) ad, (com.applovin.impl.sdk.j_2) listener, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    /**
     * Success does not show a form directly: loadAndShowConsentFormIfRequired decides whether one
     * is needed, and the dismiss listener continues the flow either way.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager manager = (AdManager) this.target;
        Activity activity = (Activity) this.ad;
        ConsentHandler handler = (ConsentHandler) this.listener;
        AdManager instance = AdManager.instance;
        manager.getClass();
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(manager, activity, handler));
    }

    /**
     * Here kind selects the forwarder: kind 1 calls r0.n with f9_2/q5 arguments, and every other
     * kind calls r0.O with nc_2/ud arguments.
     */
    @Override
    public final void a(Object o) {
        int kind = this.kind;
        Object listener = this.listener;
        Object ad = this.ad;
        com.applovin.impl.s0.a_2 target = (com.applovin.impl.s0.a_2) this.target;
        switch (kind) {
            default: {
                r0.O(target, (nc_2) ad, (ud) listener, (com.applovin.impl.s0) o);
                break;
            }
            case 1: {
                r0.n(target, (f9_2) ad, (q5) listener, (com.applovin.impl.s0) o);
                break;
            }
        }
    }
}
