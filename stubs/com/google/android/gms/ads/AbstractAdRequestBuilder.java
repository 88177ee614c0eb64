// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AbstractAdRequestBuilder).
package com.google.android.gms.ads;

/**
 * Keeps only the HTTP timeout, unlike the Google class, whose builder also takes keywords, content
 * URLs and network extras.
 */
public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    protected int httpTimeoutMillis;

    @SuppressWarnings("unchecked")
    public T setHttpTimeoutMillis(int millis) {
        httpTimeoutMillis = millis;
        return (T) this;
    }
}
