/*
 * Pairs an interstitial ad with its config in one holder that can be passed wherever an ad
 * callback is expected.
 */
package ads.bridge;

import callback.AdCallback;

public final class AdConfigHolder implements AdCallback {
    public final InterstitialAd ad;
    public final InterstitialConfig config;

    public AdConfigHolder(InterstitialAd ad, InterstitialConfig config) {
        this.ad = ad;
        this.config = config;
    }
}
