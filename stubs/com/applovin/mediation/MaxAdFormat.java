// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ViewTask / app.task.ViewTaskRunnable; only the members their cases call, doing nothing.
package com.applovin.mediation;

/**
 * Has no format constants in this stub, unlike the SDK's MaxAdFormat, which defines BANNER, MREC,
 * INTERSTITIAL, REWARDED and NATIVE.
 */
public class MaxAdFormat {
}
