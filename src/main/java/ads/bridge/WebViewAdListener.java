/*
 * Web-view listener for a WebViewAd. A finished page goes to the ad's loader, an interaction runs
 * the loader's one-time load, and a URL request may report a click before being handed to a
 * MediaLoader.
 */
package ads.bridge;

import android.net.Uri;

import java.util.HashMap;

import actions.MediaLoader;
import actions.MediaSourceFactory;
import ads.render.RendererCallback;
import webview.AdWebViewCore;

public final class WebViewAdListener extends AdWebViewCore.Listener {

    public final WebViewAd webViewAd;
    public final CacheState cacheState;

    public WebViewAdListener(WebViewAd webViewAd, CacheState cacheState) {
        this.webViewAd = webViewAd;
        this.cacheState = cacheState;
    }

    @Override
    public final void onPageFinished() {
        // Unlike onInteraction there is no null check here, so adController must be set before the
        // page finishes.
        webViewAd.adController.onPageFinished();
    }

    @Override
    public final void onInteraction() {
        AdLoader2 mediaLoader = webViewAd.adController;
        if (mediaLoader != null) {
            // load checks its loaded flag, so repeated interactions run it only once.
            mediaLoader.load();
        }
    }

    @Override
    public final void shouldOpenUrl(String url, HashMap extras) {
        Uri uri = Uri.parse(url);
        // A click is reported only for fbad-scheme URIs whose authority MediaSourceFactory
        // handles, and only when a callback is set; that callback must be a RendererCallback.
        boolean isFbadScheme = "fbad".equals(uri.getScheme());
        if (isFbadScheme && MediaSourceFactory.handlesAuthority(uri.getAuthority()) && webViewAd.callback != null) {
            RendererCallback fbViewHandler = (RendererCallback)webViewAd.callback;
            fbViewHandler.owner.adListener.onAdClicked();
        }
        // Every URL, clicked or not, goes to MediaSourceFactory.create. A null result means there
        // is no loader, so nothing runs.
        MediaLoader ml = MediaSourceFactory.create(webViewAd.context,
                                        webViewAd.placement,
                                        cacheState.adToken, uri, extras, false, false);
        if (ml != null) {
            // Exceptions from execute are caught and dropped, so a failing action does not escape
            // this web-view callback.
            try {
				ml.execute();
           	} catch (Exception ignored) {
				;
			}
        }
    }
}
