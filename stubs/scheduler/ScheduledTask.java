// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch3.ActionRunner); only the members its cases call, doing nothing.
package scheduler;

public class ScheduledTask {
    public void runTask() { }
}
