/*
 * Builds a codec performance point from width, height and frame rate, and removes a WebView's
 * render process client by passing null.
 */
package app.compat.core;

import android.media.MediaCodecInfo;
import android.webkit.WebView;

public final class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
