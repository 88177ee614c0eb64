// Plain declaration for a Mintegral SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.StringUtils); only the members its cases call, doing nothing.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class ai_2 {
    public static int a(Context context, float dp) {
        return 0;
    }
}
