/*
 * WebView that starts loading POLICY_URL as soon as it is constructed.
 */
package policy;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The privacy policy page, the content of the More screen's policy dialog. Below API 23 the More
 * screen builds it on a fresh configuration context, the usual way round WebView's resource
 * crash on those versions. POLICY_URL is the address of the policy page.
 */
public class PolicyContext extends WebView {
    public static final String POLICY_URL = "https://policy.example/privacy.html";

    public PolicyContext(Context context) {
        super(context);
        // With a WebViewClient set, links followed on the page load inside this view instead of
        // being handed to a browser app.
        setWebViewClient(new WebViewClient());
        loadUrl(POLICY_URL);
    }
}
