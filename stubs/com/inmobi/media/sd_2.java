// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.remote.PromoLoader, its default case); only the member that case calls, doing nothing.
package com.inmobi.media;

import android.content.Context;

public final class sd_2 {
    public static void e(Context context) {
    }
}
