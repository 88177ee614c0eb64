// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.ActionRunnable.
package com.inmobi.media;

public class n6_2 {
    public static void c(n6_2 target) { }
    public static void b(n6_2 target) { }
}
