// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable); only the members its cases call, doing nothing.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void c(g_2 target, MaxAdapterResponseParameters parameters, Activity activity) {
    }
    public static void k(g_2 target) { }
    public static void w(g_2 target, android.app.Activity activity) { }
    public static void m(g_2 target, com.applovin.impl.ge ad, Runnable next) { }
    public static void d(g_2 target, MaxAdapterResponseParameters parameters, com.applovin.mediation.MaxAdFormat format, Activity activity) { }
    public static void e(g_2 target, MaxAdapterResponseParameters parameters, Activity activity) { }
}
