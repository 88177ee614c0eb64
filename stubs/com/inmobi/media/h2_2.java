// Plain declaration for an InMobi SDK internal (not served) named by merged dispatchers of the app
// (app.lifecycle.DeferredTask, app.task.ViewActionRunnable, ui.fragment.cast.DispatchRunnable);
// only the members their cases use, doing nothing.
package com.inmobi.media;

public class h2_2 {
    public static void a(f2_2 target, e5 value) { }

    public static class b_2 {
        public static void a(f2_2 target, b_2 value, android.os.Handler handler) { }

        public static class a {
            public static void a(android.webkit.WebView view) { }
        }
    }
}
