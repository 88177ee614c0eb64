/*
 * Returns a fresh, empty builder for a join-custom-audience request on every call.
 */
package app.compat.ads;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinAudienceCompat {

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
