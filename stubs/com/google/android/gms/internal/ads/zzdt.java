// Plain declaration for a Google Mobile Ads internal (not served) named by a merged dispatcher of the app
// (app.adapter.UtilityHelpers); only the members its cases call, doing nothing.
package com.google.android.gms.internal.ads;

public class zzdt {
    public static void zzf(String tag, String message) {
    }
}
