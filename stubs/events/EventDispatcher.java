// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package events;

public class EventDispatcher {
    public static void dispatch(EventDispatcher dispatcher) {
    }
}
