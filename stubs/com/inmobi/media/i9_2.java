// Plain declaration for an InMobi SDK internal (not served) named by a merged click listener of the app
// (app.callbacks.PlayClickListener); only the member its case calls, doing nothing.
package com.inmobi.media;

import android.view.View;

public class i9_2 {
    public static void a(i9_2 target, View view) {
    }
}
