// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
// Also named by app.dispatch3.ActionRunner.
package com.inmobi.media;

public class w7_2 {
    public static void d(w7_2 target) { }
    public static void b(w7_2 target) { }
    public static void a(w7_2 target) { }
}
