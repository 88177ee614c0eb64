// Plain declaration for an SDK internal (not served) named by app.task.TaskDispatchRunnable;
// only the members its cases use, doing nothing.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener target, com.applovin.sdk.AppLovinAd ad) { }
}
