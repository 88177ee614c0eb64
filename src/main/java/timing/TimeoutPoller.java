/*
 * A self-rescheduling check: each run either finishes through condition.proceed() or posts itself
 * again one second later on the given handler, so it keeps going until the condition holds or time
 * runs out.
 */
package timing;

import android.os.Handler;

import ads.ReadyCondition;

/**
 * Polls the splash's ready condition once a second. When it holds, or once the timeout has passed
 * since the start time, the condition's ready task runs and polling stops.
 */
public final class TimeoutPoller implements Runnable {
    public final ReadyCondition condition;
    public final long startMillis;
    public final long timeoutMillis;
    public final Handler handler;

    public TimeoutPoller(ReadyCondition condition, long startMillis, long timeoutMillis, Handler handler) {
        this.condition = condition;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The timeout counts from startMillis, not from the first run. With a 3000 ms timeout and
        // checks one second apart, a run 3.2 s after the start proceeds even if not ready, so
        // proceed can come up to a second after the timeout.
        if (condition.isReady() || System.currentTimeMillis() - startMillis >= timeoutMillis) {
            condition.proceed();
        } else {
            handler.postDelayed(this, 1000L);
        }
    }
}
