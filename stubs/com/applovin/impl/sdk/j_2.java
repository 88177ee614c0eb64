// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.DispatchRunnable, app.dispatch.DispatchRunnable, app.adapter.UtilityHelpers); only the members its cases call, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
// Also named by app.dispatch3.ActionRunner.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkSettings;

public class j_2 {
    public static void m(j_2 target, String value) {
    }

    public static void l(j_2 target, String value) {
    }

    public AppLovinSdkSettings i0() {
        return new AppLovinSdkSettings();
    }
    public static void k(j_2 target) { }
    public static void r(j_2 target) { }
}
