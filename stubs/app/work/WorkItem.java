// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package app.work;

public class WorkItem {
    public static class Runner { public static void runItem(WorkItem item) { } }
}
