// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.ads.controllers;

public class d {
    public static void C(d target) { }
    public static void z(d target) { }
}
