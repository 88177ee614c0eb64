/*
 * Creates one Handler on the main looper when first asked and hands it out, so anything posted
 * through it runs on the UI thread.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;

/** The app's handler on the main thread. MainActivity drops it (and its queue) when destroyed. */
public final class MainHandler {
    public static Handler handler;

    private MainHandler() {
    }

    /**
     * Synchronized so that concurrent first calls share one handler. Once handler is set back to
     * null, the next call makes a fresh one.
     */
    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
