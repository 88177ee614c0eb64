/*
 * Static holder for an ad load scheduler: a single instance, one shared State holding a single
 * AdConfig, and a ready flag that starts false.
 */
package scheduler;

import adcontext.AdContext;
import ads.AdLoadTask;
import adunits.AdConfig;

/**
 * The scheduler of the ad loads. It becomes ready only once a scheduler service is bound; until
 * then the loads run directly (StartActivity).
 */
public final class SchedulerDeps {
    private static final SchedulerDeps INSTANCE = new SchedulerDeps();
    private static final State state = new State();
    private static boolean ready;

    public static SchedulerDeps getInstance() {
        return INSTANCE;
    }

    public static boolean isReady() {
        return ready;
    }

    public static State getState() {
        return state;
    }

    public static void schedule(AdContext context, AdLoadTask task, Object options) {
        // Runs the task at once on the caller's thread; the context and options do not change what
        // happens here.
        task.run();
    }

    public static final class State {
        public final AdConfig config = new AdConfig();
    }
}
