// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable); only the members its cases call, doing nothing.
package com.applovin.impl;

import android.app.Activity;

public class h4_2 {
    public static class c_2 {
    }

    public static void d(h4_2 target, Activity activity, c_2 callback) {
    }
}
