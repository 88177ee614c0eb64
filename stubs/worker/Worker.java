// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.ActionRunnable); only the members its cases call, doing nothing.
package worker;

public class Worker {
    public static void process(Worker target) { }
}
