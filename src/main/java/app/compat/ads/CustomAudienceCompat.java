/*
 * Static factories for two platform builders: an empty custom-audience builder, and a web trigger
 * registration builder seeded at construction with its parameter list and destination.
 */
package app.compat.ads;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class CustomAudienceCompat {

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    /**
     * triggerParams is a raw List, so no element type is enforced here.
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationBuilder(List triggerParams,
                                                                                         Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
    }
}
