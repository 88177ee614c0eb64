// Plain declaration for an SDK internal (not served) named by app.cast.callback.MultiTaskRunnable / TaskRunnable;
// only the members its cases use, doing nothing.
package com.unity3d.services.core.webview;

public class WebView {
    public static void a(WebView target, String value, android.webkit.ValueCallback callback) { }
}
