/*
 * Two static factories: an empty builder for leaving a custom audience, and a web source params
 * builder bound at construction to its registration Uri.
 */
package app.compat.ads;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class LeaveAudienceCompat {

    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }
}
