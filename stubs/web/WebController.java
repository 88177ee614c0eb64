// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package web;

import android.webkit.WebView;

public class WebController {
    public static void attachWebView(WebController controller, WebView view) {
    }
}
