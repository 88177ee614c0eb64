// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class b0_2 {
    public static void a(b0_2 target) { }
}
