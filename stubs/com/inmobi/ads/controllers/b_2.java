// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable, task.dispatch.DispatchRunnable, app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.ads.controllers;

import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;

public class b_2 {
    public static void b(b_2 target, AdMetaInfo info) {
    }

    public static void a(b_2 target, RelativeLayout layout) {
    }

    public static void a(b_2 target) {
    }
}
