/*
 * Holds a target, an argument and an extra until run, which hands the three to one of three static
 * calls chosen by mode. Mode 0 notifies an AppLovinAdRewardListener through gc_2.l with a Map, 1
 * calls n.a with a Context, and any other mode passes a RequestTask, a Throwable and a
 * ResultCallback to RequestErrorHandler.onError.
 */
package app.adapter;

import android.content.Context;

import com.applovin.impl.gc_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

import app.request.RequestErrorHandler;
import app.request.RequestTask;
import app.result.ResultCallback;

public final class AdRewardNotifier implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The arguments must match the casts of the mode's branch in run; a mismatch surfaces as
     * ClassCastException only when run executes.
     */
    public AdRewardNotifier(Object target, Object argument, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                gc_2.l((AppLovinAdRewardListener) target, (AppLovinAd) argument, (Map) extra);
                break;
            case 1:
                com.applovin.impl.sdk.n.a((com.applovin.impl.sdk.n) target, (com.applovin.impl.sdk.ad.b_2) argument, (Context) extra);
                break;
            default:
                RequestErrorHandler.onError((RequestTask) target, (Throwable) argument, (ResultCallback) extra);
                break;
        }
    }
}
