// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package jobs;

public class Job {
    public static class Actions {
        public static void start(Job job) {
        }
    }
}
