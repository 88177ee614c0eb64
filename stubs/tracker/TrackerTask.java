// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch3.ActionRunner); only the members its cases call, doing nothing.
package tracker;

public class TrackerTask {
    public static void runTask(TrackerTask target) { }
}
