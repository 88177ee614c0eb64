// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ViewTask / BundleFunction; only the members their cases call, doing nothing.
package com.applovin.impl;

public class ge {
    public static Object z(tl value) {
        return null;
    }
}
