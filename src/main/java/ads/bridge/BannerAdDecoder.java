/*
 * Decoder tied to a WebViewAd that overrides only the H hook, using it to forward an impression to
 * the ad listener.
 */
package ads.bridge;

import ads.render.RendererCallback;

public final class BannerAdDecoder extends AbstractDecoder {

    public final WebViewAd webViewAd;

    public BannerAdDecoder(WebViewAd webViewAd) {
        super(0);
        this.webViewAd = webViewAd;
    }

    @Override
    public final void H() {
        AdViewCallback callback = this.webViewAd.callback;
        // A non-null callback must be a RendererCallback at runtime, or the cast throws
        // ClassCastException.
        if (callback != null) {
            ((RendererCallback)callback).owner.adListener.onImpression();
        }
    }

}
