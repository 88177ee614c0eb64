/*
 * Creates trusted bidding data builders and stamps a fixed SDK name string onto a caller's topics
 * request builder.
 */
package app.compat.ads;

import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.topics.GetTopicsRequest;

public final class TopicsAudienceCompat {

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    /**
     * The same builder is changed and returned, so calls can be chained.
     */
    public static GetTopicsRequest.Builder setSdkNameAppLovin(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("AppLovin");
    }

    public static void noOp() {
    }
}
