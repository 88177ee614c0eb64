// Plain declaration for an SDK internal (not served) named by app.cast.callback.MultiTaskRunnable / TaskRunnable;
// only the members its cases use, doing nothing.
package com.unity3d.ads;

public class UnityAds {
    /**
     * Real Unity Ads has more values.
     */
    public enum UnityAdsShowError { INTERNAL_ERROR }
    public enum UnityAdsLoadError { INTERNAL_ERROR }
}
