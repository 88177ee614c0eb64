/*
 * Each outcome path of InterstitialAdManager.show ends with one onLoaded call, so callers continue
 * from there rather than from onAdClosed.
 */
package ads;

import app.ui.AdError;
import settings.AdSettings;

/**
 * What an interstitial reports to the code that asked for it. onLoaded is the go-on: it comes once
 * the ad was shown and closed (true), or at once when no ad could be shown (false).
 */
public interface AdCallback {
    void onLoaded(boolean isAdmobAd);

    void onFailure(AdSettings adDetails);

    void onError(AdError adError);

    void onAdShowed();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();
}
