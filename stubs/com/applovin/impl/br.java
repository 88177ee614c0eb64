// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class br {
    public static void a(br target, WeakReference reference) {
    }
}
