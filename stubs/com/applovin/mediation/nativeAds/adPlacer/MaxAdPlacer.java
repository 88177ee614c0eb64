// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer target) { }
}
