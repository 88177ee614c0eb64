/*
 * Holds one process-wide thread pool, created when the class loads, with numbered thread names and
 * core threads started up front. Tasks queue up to 100; only when the queue is full does the pool
 * add threads beyond the core size, and only when those are busy too is a task rejected.
 */
package roku.network;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder {
  public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors () + 1;
  /**
   * With 4 processors, the core size is 5 and the maximum is (5 - 1) * 2 + 1 = 9.
   */
  public static final int MAX_POOL_SIZE = (CORE_POOL_SIZE - 1) * 2 + 1;

  public static final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution (Runnable r, ThreadPoolExecutor executor) {
      // A rejected task is not run or requeued, and the submitter gets no exception.
      r.toString();
    }
  }

  public static final class NamedThreadFactory implements ThreadFactory {
    /**
     * Counter used to number the created threads.
     */
    public final AtomicInteger threadCounter = new AtomicInteger (1);

    @Override
    public Thread newThread (final Runnable r) {
      // Create the thread
      final Thread thread = new Thread (r, "roku-thread-" + this.threadCounter.getAndIncrement ());
      // Return the new thread
      thread.getName ();
      return thread;
    }
  }

  public static ThreadPoolExecutor executor;

  static {
    createExecutor ();
  }

  public static void createExecutor () {
      // Create the executor
      executor = new ThreadPoolExecutor (
        CORE_POOL_SIZE, MAX_POOL_SIZE, 5,
        TimeUnit.SECONDS,
        new LinkedBlockingDeque<> (100),
        new NamedThreadFactory (),
        new RejectedTaskHandler ());
      // Core threads start now rather than on the first submit.
      executor.prestartAllCoreThreads ();
    }
}
