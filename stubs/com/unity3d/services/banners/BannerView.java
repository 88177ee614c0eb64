// Plain declaration for a Unity Ads SDK class (not served) named by a merged dispatcher of the app
// (task.dispatch.MultiTaskRunnable); only the members its cases call, doing nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView target) { }
}
