// Plain declaration for an SDK internal (not served) named by app.cast.callback.MultiTaskRunnable / TaskRunnable;
// only the members its cases use, doing nothing.
package bridge;

public class MessageBridge {
    public static void deliver(MessageBridge target, String first, String second) { }
}
