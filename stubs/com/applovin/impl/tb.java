// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ViewTask / app.task.ViewTaskRunnable; only the members their cases call, doing nothing.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class tb {
    public static void d(tb target, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) { }
}
