// Plain declaration for a Unity Ads SDK internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer id, String value) {
    }
}
