// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code Google Mobile Ads gives when no ad was returned. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer of every stand-in load that no test filled. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }
}
