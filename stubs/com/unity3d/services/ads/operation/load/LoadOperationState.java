// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState target) { }
    public static void b(LoadOperationState target, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) { }
}
