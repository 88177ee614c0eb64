// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable); only the members its cases call, doing nothing.
// Also named by app.dispatch3.ActionRunner.
package com.applovin.impl;

public class kb {
    public static void b(kb target, com.applovin.impl.sdk.ad.b_2 ad, Runnable runnable) {
    }
    public static void f(kb target) { }
}
