// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
// Also named by app.dispatch3.ActionRunner.
package com.inmobi.media;

public class m1 {
    public static void f(m1 target) { }
    public static void d(m1 target) { }
    public static void e(m1 target) { }
    public static void c(m1 target) { }
}
