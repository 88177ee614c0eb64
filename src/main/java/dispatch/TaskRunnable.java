/*
 * Carries its arguments in untyped slots so one class can serve several posts; run picks the
 * behaviour from code.
 */
package dispatch;

import java.util.List;

import app.callback.ResultCallback;

/**
 * Posted to the main thread: code picks the case, and first and second must carry the types that
 * case casts them to. Code 12 hands the YouTube page's streams to the sniff callback.
 */
public final class TaskRunnable implements Runnable {
    public final int code;
    public final Object first;
    public final Object second;

    public TaskRunnable(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (code) {
            case 12:
                ((ResultCallback) first).onResult((List) second);
                break;
            // Any other code does nothing.
            default:
                break;
        }
    }
}
