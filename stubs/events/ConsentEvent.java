// Plain declaration for a consent SDK internal (not served) named by a merged dispatcher of the
// app (task.dispatch.MultiTaskRunnable); only the members its cases call.
package events;

public class ConsentEvent {
    public ConsentEvent(Object value) { }
}
