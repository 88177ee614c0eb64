// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch3.ActionRunner); only the members its cases call, doing nothing.
package worker;

public class WorkerTask {
    public static void runTask(WorkerTask target) { }
}
