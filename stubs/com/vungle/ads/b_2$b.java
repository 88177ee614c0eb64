// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
package com.vungle.ads;

public class b_2$b {
    public static void d(b_2 target) { }
    public static void e(b_2 target) { }
    public static void f(b_2 target) { }
}
