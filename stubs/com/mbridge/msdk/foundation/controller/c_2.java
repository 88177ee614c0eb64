// Plain declaration for a Mintegral SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.StringUtils); only the members its cases call, doing nothing.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    public static c_2 m() {
        return new c_2();
    }

    public Context c() {
        return null;
    }
}
