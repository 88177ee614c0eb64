// Plain declaration for a Google Mobile Ads internal (not served) named by a merged dispatcher of the app
// (app.adapter.StringUtils); only the members its cases call, doing nothing.
package com.google.android.gms.internal.ads;

public class zzgyc {
    public static int zzD(int value) {
        return 0;
    }
}
