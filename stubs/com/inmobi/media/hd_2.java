// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
package com.inmobi.media;

public class hd_2 {
    public static void a(java.util.Map target) { }
    public static void b(java.util.HashMap target) { }
}
