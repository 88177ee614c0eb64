/*
 * Returns a new, unset measurement deletion request builder on every call.
 */
package app.compat.ads;

import android.adservices.measurement.DeletionRequest;

public final class DeletionCompat {

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
