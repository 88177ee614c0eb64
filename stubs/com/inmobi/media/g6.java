// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

public class g6 {
    public static void c(g6 target, String value) {
    }
    public static void c(g6 target) { }
    public static void b(g6 target, String value) { }
}
