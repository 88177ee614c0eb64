// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class o8_2 {
    public static void a(WeakReference reference) {
    }
    public static void a(o8_2 target, w8_2 value, android.view.ViewGroup group) { }
}
