/*
 * Returns a new topics request builder with nothing set on it.
 */
package app.compat.ads;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestCompat {

    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
