// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.ClickListener); only the members its cases call, doing nothing.
package com.inmobi.media;

import android.view.View;

public class u7_2 {
    public static void a(u7_2 target, View view) {
    }
}
