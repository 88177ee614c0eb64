// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback2;
// only the members its cases use, doing nothing.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
