// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.ActionRunnable); only the members its cases call, doing nothing.
package control;

public interface ControllerListener {
    void onStop();
}
