/*
 * Marks an analytics event as a client response, passing a duration as the amount and a URL as the
 * name.
 */
package app.analytics;

import java.util.HashMap;

public final class ClientResponseEvent extends AnalyticsEvent {
    @Override
    public final String getType() {
        return "client_response";
    }

    public ClientResponseEvent(double duration, String url, HashMap map) {
        super(duration, url, map);
    }
}
