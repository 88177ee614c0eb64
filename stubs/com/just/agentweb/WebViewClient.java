// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (not served): an android.webkit
// WebViewClient that shows AgentWeb's main-frame error layout when the page fails to load.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb.WebParentLayout parentLayout;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (parentLayout != null && request != null && request.isForMainFrame()) {
            parentLayout.showPageMainFrameError();
        }
    }
}
