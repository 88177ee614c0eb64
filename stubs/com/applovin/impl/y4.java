// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.ClickListener); only the members its cases call, doing nothing.
package com.applovin.impl;

import android.view.View;

public class y4 {
    public static void b(y4 target, View view) {
    }
}
