// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

public class d6_2 {
    public static void b(d6_2 target) {
    }
    public static void a(d6_2 target, ib value, android.content.Context context) { }
}
