// Stand-in for AgentWeb (com.just.agentweb, not served): a small working replacement over
// android.webkit.WebView with only the members the in-app browser calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class AgentWeb {
    private final WebView webView;
    private final WebParentLayout parentLayout;

    private AgentWeb(AgentBuilder b) {
        parentLayout = new WebParentLayout(b.activity, b.errorLayout, b.errorClickId);
        webView = new WebView(b.activity);
        parentLayout.webView = webView;
        parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.indicator != null) {
            parentLayout.addView(b.indicator, new FrameLayout.LayoutParams(-1, b.indicator.indicatorHeight()));
        }
        final BaseIndicatorView indicator = b.indicator;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) indicator.setProgress(newProgress);
            }
        });
        if (b.client != null) {
            b.client.parentLayout = parentLayout;
            webView.setWebViewClient(b.client);
        }
        b.parent.addView(parentLayout, b.params);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView, parentLayout);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings(webView.getSettings());
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;
        BaseIndicatorView indicator;
        int errorLayout = -1;
        int errorClickId = -1;
        WebViewClient client;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public AgentBuilder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // Does nothing in this stub, because the AgentWeb constructor has already built and
            // attached the WebView; in AgentWeb, ready() is where the settings and other setup are
            // applied to the WebView.
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public static final class WebCreator {
        private final WebView webView;
        private final WebParentLayout parentLayout;

        WebCreator(WebView webView, WebParentLayout parentLayout) {
            this.webView = webView;
            this.parentLayout = parentLayout;
        }

        public WebView getWebView() {
            return webView;
        }

        public WebParentLayout getWebParentLayout() {
            return parentLayout;
        }
    }

    public static final class IAgentWebSettings {
        private final WebSettings settings;

        IAgentWebSettings(WebSettings settings) {
            this.settings = settings;
        }

        public WebSettings getWebSettings() {
            return settings;
        }
    }

    public static final class IUrlLoader {
        private final WebView webView;

        IUrlLoader(WebView webView) {
            this.webView = webView;
        }

        /** A null url stops the current load, as AgentWeb does before the WebView is destroyed. */
        public void loadUrl(String url) {
            if (url == null) {
                webView.stopLoading();
            } else {
                webView.loadUrl(url);
            }
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    /** Holds the WebView and, on a main-frame error, the error layout given to the builder. */
    public static final class WebParentLayout extends FrameLayout {
        private final int errorLayout;
        private final int errorClickId;
        private View errorView;
        WebView webView;

        WebParentLayout(Activity activity, int errorLayout, int errorClickId) {
            super(activity);
            this.errorLayout = errorLayout;
            this.errorClickId = errorClickId;
        }

        public void showPageMainFrameError() {
            if (errorLayout == -1) return;
            if (errorView == null) {
                errorView = LayoutInflater.from(getContext()).inflate(errorLayout, this, false);
                addView(errorView, new FrameLayout.LayoutParams(-1, -1));
                View click = errorClickId == -1 ? null : errorView.findViewById(errorClickId);
                (click != null ? click : errorView).setOnClickListener(v -> {
                    hideErrorLayout();
                    webView.reload();
                });
            }
            errorView.setVisibility(View.VISIBLE);
            errorView.bringToFront();
        }

        public void hideErrorLayout() {
            if (errorView != null) errorView.setVisibility(View.GONE);
        }

        public boolean isErrorShown() {
            return errorView != null && errorView.getVisibility() == View.VISIBLE;
        }
    }
}
