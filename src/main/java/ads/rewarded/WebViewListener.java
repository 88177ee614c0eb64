/*
 * Handles callbacks from the rewarded ad's web view for RewardedVideoAdActivity, reading its web
 * view, listener, context, placement and ad data at call time. injectScript queues the ad's
 * JavaScript on the web view's message queue. handleUrl ends the activity on a close link. It
 * reports click links and then, like every other non-close URL, hands them to a media loader built
 * from the URI.
 */
package ads.rewarded;

import android.net.Uri;
import android.text.TextUtils;

import action.MediaLoader;
import action.MediaSourceFactory;
import controller.AdController.AdEventListener;
import render.AdWebViewCore;

import java.util.HashMap;

public final class WebViewListener extends AdWebViewCore.Listener {
    public final RewardedVideoAdActivity activity;

    public WebViewListener(RewardedVideoAdActivity activity) {
        this.activity = activity;
    }

    // Runs the ad's JavaScript in the web view, unless it has been destroyed meanwhile.
    @Override
    public final void injectScript() {
        final RewardedVideoAdActivity activity = this.activity;
        AdWebViewCore webView = activity.webView;
        if (webView == null) {
            return;
        }
        // Nothing is posted when the ad carries no script.
        if (!TextUtils.isEmpty(this.activity.adInfo.markup.javascript)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The web view is read again inside the Runnable because the activity may
                        // have cleared or destroyed it before the post runs.
                        final AdWebViewCore webView = activity.webView;
                        if (webView != null && !webView.destroyed) {
                            webView.loadUrl("javascript:" + activity.adInfo.markup.javascript);
                        } else {
                            int errCode = RewardedVideoAdActivity.errorCode;
                        }
                    }
                });
        }
    }

    @Override
    public final void handleUrl(String url, HashMap hashMap) {
        final Uri uri = Uri.parse(url);
        // A close link only notifies the listener and returns, so no loader is created for it.
        if ("fbad".equals(uri.getScheme()) && uri.getAuthority().equals("close")) {
            AdEventListener eventListener = this.activity.eventListener;
            if (eventListener != null) {
                eventListener.onEvent("com.facebook.ads.rewarded_video.end_activity");
            }
            return;
        }
        // Click links do not return here: after the click event they still reach the loader below.
        if ("fbad".equals(uri.getScheme()) && MediaSourceFactory.isClickAuthority(uri.getAuthority())) {
            AdEventListener eventListener = this.activity.eventListener;
            if (eventListener != null) {
                eventListener.onEvent("com.facebook.ads.rewarded_video.ad_click");
            }
        }

        final MediaLoader mediaLoader = MediaSourceFactory.create(this.activity.context, this.activity.placementId, this.activity.adInfo.adToken, uri, hashMap, false, false);
        // A null loader means the factory has no action for this URI.
        if (mediaLoader == null) {
            return;
        }
        // Exceptions from the loader are caught so they do not escape the web view callback.
        try {
            mediaLoader.execute();
        } catch (Exception e) {
            int errCode = RewardedVideoAdActivity.errorCode;
        }
        return;
    }
}
