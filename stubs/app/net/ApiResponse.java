// Plain declaration for an SDK internal (not served) named by app.task.TaskDispatchRunnable;
// only the members its cases use, doing nothing.
package app.net;

public class ApiResponse {
}
