// Plain declaration for the InMobi SDK's InMobiSdk (not served) named by a merged dispatcher of the app
// (app.callbacks.DelayedTask); only the members its cases call, doing nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {
    }
}
