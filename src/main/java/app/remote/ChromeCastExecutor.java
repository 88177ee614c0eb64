/*
 * Shared thread pool for background work; runTask queues a task on it. With 4 processors the pool
 * has 5 core and 9 maximum threads, named ChromeCast#1, ChromeCast#2 and so on. Because the queue
 * is unbounded, tasks wait in it rather than start threads beyond the core count.
 */
package app.remote;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChromeCastExecutor {
    public static final ThreadPoolExecutor executor;

    static {
        int proc = Runtime.getRuntime().availableProcessors();
        ThreadFactory threadFactory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "ChromeCast#" + counter.getAndIncrement());
            }
        };
        executor = new ThreadPoolExecutor(proc + 1, proc * 2 + 1,
                5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), threadFactory);
    }

    public static void runTask(Runnable task) {
        executor.execute(task);
    }
}
