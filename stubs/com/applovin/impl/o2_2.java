// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatcher
// app.adapter.BundleFunction; only the members its cases call, doing nothing.
package com.applovin.impl;

import android.os.Bundle;

public class o2_2 {
    public interface a_2 {
        o2_2 a(Bundle bundle);
    }
}
