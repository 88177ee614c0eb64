// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
package com.inmobi.media;

public class a1_2 {
    public static void b(g_2 target) { }
    public static void c(String event) { }
}
