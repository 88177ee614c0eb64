// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatcher
// app.adapter.BundleFunction; only the members its cases call, doing nothing.
package com.applovin.impl;

import android.os.Bundle;

public class m6_2 {
    public static class f_2 {
        public static o2_2 b(Bundle bundle) {
            return null;
        }
    }
}
