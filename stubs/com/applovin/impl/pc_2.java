// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.StringUtils); only the members its cases call, doing nothing.
package com.applovin.impl;

public class pc_2 {
    public static void d(String tag, String message) {
    }
}
