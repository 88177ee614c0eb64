// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable, task.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
// Also named by task.dispatch.ActionRunnable.
package com.inmobi.media;

public class ib {
    public static void a(ib target) { }
}
