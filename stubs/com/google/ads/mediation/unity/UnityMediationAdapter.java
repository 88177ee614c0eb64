// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback2;
// only the members its cases use, doing nothing.
package com.google.ads.mediation.unity;

public class UnityMediationAdapter {
    public static void a(com.google.android.gms.ads.mediation.rtb.SignalCallbacks callbacks, String token) { }
}
