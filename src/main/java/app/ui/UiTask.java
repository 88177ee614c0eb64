/*
 * A Runnable posted to the UI thread that carries a target, a number and a mode.
 */
package app.ui;

import app.callbacks.SplashTimer;

/**
 * UI-thread step of a countdown. Mode 1: the splash timer's tick, showing the elapsed part of the
 * 3000 ms splash on its progress bar.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final long value;
    public final int mode;

    public UiTask(Object target, long value, int mode) {
        this.target = target;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            SplashTimer timer = (SplashTimer) target;
            // value is the time left. For example, with 1000 ms left the bar shows 2000. Any mode
            // other than 1 does nothing.
            timer.activity.progressBar.setProgress((int) (3000 - value));
        }
    }
}
