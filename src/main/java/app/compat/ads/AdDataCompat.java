/*
 * Static helper that hands back a new, empty AdData builder on each call.
 */
package app.compat.ads;

import android.adservices.common.AdData;

public final class AdDataCompat {

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static void noOp() {
    }
}
