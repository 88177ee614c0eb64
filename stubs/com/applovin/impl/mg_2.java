// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable, app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
// Also named by app.dispatch3.ActionRunner.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class mg_2 {
    public static void a(mg_2 target, View view, List list) {
    }

    public static void e(mg_2 target, String value) {
    }
    public static void c(mg_2 target) { }
}
