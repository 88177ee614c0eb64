// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask;
// only the members its cases use, doing nothing.
package com.inmobi.ads.controllers;

public class a_2$k {
    public static void a(a_2 target, java.lang.ref.WeakReference reference) { }
}
