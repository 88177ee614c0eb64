// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void c(ShowOperationState target) { }
    public static void d(ShowOperationState target, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) { }
    public static void b(ShowOperationState target, String value) { }
}
