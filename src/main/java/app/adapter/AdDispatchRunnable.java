/*
 * Packs one deferred call into a Runnable so it can be handed to a thread or executor. The tag set
 * at construction picks which of five targets run() calls, and the three Object fields are cast to
 * that target's parameter types. Tags 0 to 3 each have their own case, and any other tag falls to
 * the default, which passes two strings to g6.a. A field of the wrong type throws
 * ClassCastException only when run() executes, not at construction.
 */
package app.adapter;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.f9_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.q5;
import com.applovin.impl.qr;
import com.applovin.impl.wq;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.media.g6;
import dispatch.TaskRunnable;
import executor.ExecutorWrapper;
import executor.Scheduler;

public final class AdDispatchRunnable implements Runnable {
    /**
     * The meaning and expected type of controller, track and page all depend on this value.
     */
    public final int tag;
    public final Object controller;
    public final Object track;
    public final Object page;

    public AdDispatchRunnable(Object controller, Object track, Object page, int tag) {
        this.tag = tag;
        this.controller = controller;
        this.track = track;
        this.page = page;
    }

    @Override
    public void run() {
        switch (this.tag) {
            case 0:
                gc_2.I((AppLovinAdViewEventListener) this.controller, (AppLovinAd) this.track, (AppLovinAdView) this.page);
                return;
            case 1:
                qr.d((qr) this.controller, (com.applovin.impl.sdk.network.e) this.track, (AppLovinPostbackListener) this.page);
                return;
            case 2:
                wq.a_2.d((wq.a_2) this.controller, (f9_2) this.track, (q5) this.page);
                return;
            case 3:
                ExecutorWrapper handler = (ExecutorWrapper) this.controller;
                Runnable runnable = (Runnable) this.track;
                Scheduler.Completion listener = (Scheduler.Completion) this.page;
                // getClass() throws NullPointerException when the wrapper is null, so a null
                // wrapper fails before any task is built.
                handler.getClass();
                // The runnable and its completion are wrapped in a TaskRunnable with code 10,
                // which then runs on the wrapper's own executor.
                TaskRunnable runnable2 = new TaskRunnable(10, runnable, listener);
                handler.executor.execute(runnable2);
                return;
            default:
                g6.a((g6) this.controller, (String) this.track, (String) this.page);
                return;
        }
    }
}
