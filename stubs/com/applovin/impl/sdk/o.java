// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.applovin.impl.sdk;

public class o {
    public static void b(o target, Long value) {
    }
}
