/*
 * Carries four untyped arguments and an action code, and on run hands them to one of two targets:
 * code 0 calls ce_2.a_2.d, and any other code calls ContextTask.execute.
 */
package app.adapter;

import android.content.Context;

import com.applovin.impl.ce_2;
import com.applovin.impl.nc_2;
import com.applovin.impl.ud;

import contexttask.ContextTask;
import taskcallback.TaskCallback;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;

    public DispatchRunnable(Object p1, Object p2, Object p3, Object p4, int actionType) {
        this.type = actionType;
        this.param1 = p1;
        this.param2 = p2;
        this.param3 = p3;
        this.param4 = p4;
    }

    /**
     * Arguments are cast only here, so a caller that pairs the wrong code with its arguments gets
     * a ClassCastException when the runnable executes, not when it is built.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ce_2.a_2.d((ce_2.a_2) param1, (ce_2) param2, (nc_2) param3, (ud) param4);
                break;
            default:
                ContextTask.execute((Context) param1, (String) param2, (ContextTask) param3, (TaskCallback) param4);
                break;
        }
    }
}
