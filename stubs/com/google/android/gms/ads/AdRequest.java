// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request that keeps its timeout.
package com.google.android.gms.ads;

public class AdRequest {
    public final int httpTimeoutMillis;

    AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
