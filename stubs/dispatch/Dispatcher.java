// Plain declaration for an SDK internal (not served) named by app.cast.callback.MultiTaskRunnable / TaskRunnable;
// only the members its cases use, doing nothing.
package dispatch;

public class Dispatcher {
    public static void deliver(Dispatcher target, DispatchRequest request, DispatchListener listener) { }
}
