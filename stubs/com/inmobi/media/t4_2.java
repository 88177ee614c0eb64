// Plain declaration for an InMobi SDK internal (not served) named by a merged click listener of the app
// (app.callbacks.NavClickListener); only the member its case calls, doing nothing.
package com.inmobi.media;

import android.view.View;

public class t4_2 {
    public static void a(t4_2 target, View view) {
    }
}
