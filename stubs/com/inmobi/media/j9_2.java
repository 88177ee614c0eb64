// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.ActionRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

public class j9_2 {
    public static void a(j9_2 target) { }
}
