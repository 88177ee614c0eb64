// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
package binding;

public class ServiceBinder {
    public static class PendingRequest { public android.content.Intent intent; public com.google.android.gms.tasks.TaskCompletionSource<Object> completionSource; }
}
