/*
 * Runs background work on one shared, lazily built thread pool and posts work to the Android main
 * thread through one lazily built Handler, each created under the class lock. When getExecutor
 * finds the pool missing or threadless, it builds a new one and discards every callback still
 * queued on the main handler.
 */
package app.video;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadUtils {
    public static Handler mainHandler;
    public static ThreadPoolExecutor executor;

    public static final class RejectedTaskHandler implements RejectedExecutionHandler {
        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // A task refused because all four threads are busy and the 100-slot queue is full, or
            // because the pool is shut down, is dropped without running or throwing.
            r.toString();
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "my-thread-" + counter.getAndIncrement());
            thread.getName();
            return thread;
        }
    }

    public static synchronized ThreadPoolExecutor getExecutor() {
        ThreadPoolExecutor currentExecutor = executor;
        if (currentExecutor == null || currentExecutor.getPoolSize() == 0) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque(100);
            NamedThreadFactory namedThreadFactory = new NamedThreadFactory();
            RejectedTaskHandler rejectedTaskHandler = new RejectedTaskHandler();
            // The two threads above the core two start only once the queue is full, and they end
            // after 6 idle seconds.
            executor = new ThreadPoolExecutor(2, 4, 6L, timeUnit, linkedBlockingDeque, namedThreadFactory, rejectedTaskHandler);
            executor.prestartAllCoreThreads();
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        return executor;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static synchronized void postToMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
