// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package handlers;

import payload.EventData;

public class EventSource {
    public static class Relay {
        public static void deliver(EventSource source, EventData data) {
        }
    }
}
