// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class fb {
    public static void b(fb target) { }
}
