// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.ads.controllers;

public class a_2$f {
    public static void a(a_2 target) { }
}
