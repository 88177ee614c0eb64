// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
// Also named by task.dispatch.ActionRunnable.
package com.applovin.impl.adview;

import android.view.MotionEvent;

public class a_2 {
    public static void e(a_2 target, MotionEvent event) {
    }
    public static void s(a_2 target) { }
    public static void d(android.webkit.WebView target) { }
    public static void o(a_2 target) { }
}
