/*
 * Holds one analytics event: a numeric amount, a name, a string parameter map and its creation
 * time in fractional seconds.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final double amount;
    public final String name;
    public final Map<String, String> params;
    public final double timestamp;

    public AnalyticsEvent(double amount, String name, HashMap map) {
        this.amount = amount;
        this.name = name;
        // The caller's map is stored as given, so later changes to it show through params.
        this.params = map;
        // Creation time in seconds
        this.timestamp = System.currentTimeMillis() / 1000.0d;
    }

    public String getType() {
        return "debug";
    }
}
