// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
