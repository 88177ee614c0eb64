// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 target) { }
}
