/*
 * Holds a code and three untyped slots; when run, it casts the slots to the types that code
 * expects and makes one call. Code 2 moves work onto a TaskExecutor: it wraps the given Runnable
 * and completer in a TaskDispatchRunnable of kind 8 and submits that to the executor's executor.
 * Other codes forward the slots to static helper methods, and any code other than 0 to 2 takes the
 * default call.
 */
package app.task;

import android.app.Activity;

import app.concurrent.CompletableTask;
import app.concurrent.TaskExecutor;
import app.func.Action;
import app.func.ResultListener;

import com.applovin.impl.sdk.network.b_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.ads.controllers.a_2;

public final class ActionRunnable implements Runnable {
    public final Object target, a0, a1;
    public final int code;

    public ActionRunnable(Object target, Object a0, Object a1, int code) {
        this.code = code;
        this.target = target;
        this.a0 = a0;
        this.a1 = a1;
    }

    @Override
    public final void run() {
        final int localCode = this.code;
        final Object a1 = this.a1;
        final Object a0 = this.a0;
        final Object target = this.target;
        switch (localCode) {
            case 0:
                com.applovin.impl.mediation.g_2.u((com.applovin.impl.mediation.g_2) target,
                        (MaxAdapterResponseParameters) a0,
                        (Activity) a1);
                break;
            case 1:
                b_2.e((b_2) target,
                        (com.applovin.impl.sdk.network.d) a0,
                        (AppLovinPostbackListener) a1);

                break;
            case 2:
                final TaskExecutor mBinderWrapper = (TaskExecutor) target;
                final Runnable mRunnable = (Runnable) a0;
                final CompletableTask.Completer mCompleter = (CompletableTask.Completer) a1;
                // Kind 8 runs the Runnable and then completes the completer's task with null on
                // success, or with the exception on failure.
                final TaskDispatchRunnable task = new TaskDispatchRunnable(8, mRunnable, mCompleter);
                mBinderWrapper.executor.execute(task);

                break;
            default:
                a_2.a((a_2) target,
                        (Action) a0,
                        (ResultListener) a1);
                break;
        }
    }
}
