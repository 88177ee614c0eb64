// Plain declaration for a Unity Ads SDK interface (not served) named by a merged dispatcher of the
// app (task.dispatch.MultiTaskRunnable); only the members its cases call.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
