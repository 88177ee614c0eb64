// Plain declaration for an SDK internal (not served) named by app.adapter.RemoteConfigFetchHandler (Firebase Remote Config);
// only the members its cases use, doing nothing.
package events;

public class EventSource {
    public interface Listener { void onEvent(Event event); }
}
