// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

import android.content.Context;

public class b7_2 {
    public static void a(b7_2 target, Context context) {
    }
}
