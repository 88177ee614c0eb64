// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class kd_2 {
    public static void a(kd_2 target, Object value) { }
}
