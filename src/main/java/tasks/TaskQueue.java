/*
 * One process-wide runner that always ends on the main thread: it runs a task inline when already
 * there and otherwise posts it to a handler on the main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad layer's start-up queue: tasks run one after another on the main thread, at once when
 * posted from it.
 */
public final class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskQueue instance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        // An inline run means a task from the main thread finishes before post returns, ahead of
        // anything already queued on the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
