/*
 * Abstract base for signal collectors. Its inner SignalsDispatcher, when run, reports a
 * SignalBundle's contents to a SignalsListener. Collected signals take priority over a recorded
 * error.
 */
package app.signals;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Base class for signal collectors
 */
public abstract class SignalsProvider implements SignalCollector {

    public final class SignalsDispatcher implements Runnable {

        public final SignalsListener callback;

        public final SignalBundle signals;

        public SignalsDispatcher(SignalsListener callback, SignalBundle signals) {
            this.callback = callback;
            this.signals = signals;
        }

        @Override
        public final void run() {
            SignalBundle bundle = signals;
            HashMap map = bundle.signals;
            // Example: signals {"a":"1"} with error "x" still report {"a":"1"} as a JSON string.
            // With an empty map, the error "x" goes to onSignalsCollectionFailed, and with no
            // error either, an empty string is reported as success.
            if (map.size() > 0) {
                callback.onSignalsCollected(new JSONObject(map).toString());
                return;
            }
            String error = bundle.error;
            if (error == null) {
                callback.onSignalsCollected("");
            } else {
                callback.onSignalsCollectionFailed(error);
            }
        }
    }
}
