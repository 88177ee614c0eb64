/*
 * Web-view ad placement whose context, unit id, loader, callback and extras are public fields. It
 * reports placement type 1 and returns the unit id as its ad id.
 */
package ads.bridge;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.Map;

import ads.signal.MediaSource;
import webview.AdWebViewCore;

public final class WebViewAd implements AdPlacement {
    public static final int DEFAULT_FLAGS = 0;
    @Nullable
    public WebViewAdListener listener;
    @Nullable public MediaSource placement;
    @Nullable public AdWebViewCore webView;
    public Context context;
    public String adUnitId;
    public WebViewAdLoader adController;
    public Map<String, Object> extras;
    public AdViewCallback callback;

    @Override
    public final String getAdId() {
        return adUnitId;
    }

    @Override
    public final int getPlacementType() {
        return 1;
    }

    @Override
    public final void onDestroy() {
		 // Acts only when a web view is attached: it destroys the view and clears webView and
		 // listener, so a second call does nothing. If webView was already null, listener is left
		 // as it was.
		 AdWebViewCore view = webView;
		 if(view != null) {
            view.destroy();
		   	 webView = null;
			 listener = null;
		 }
    }
}
