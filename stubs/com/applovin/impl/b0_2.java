// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ConsentListener / ConsentFailureCallback; only the members their cases call, doing nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public class b0_2 {
    public static void d(z owner, lb entry, j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) { }

    public static void b(z owner, lb entry, j_2 sdk, MaxDebuggerWaterfallSegmentsActivity activity) { }
}
