/*
 * Every callback is empty, so a load, failure, error, show, close, impression or click changes
 * nothing. The constructor only stores target and kind.
 */
package handlers;

import app.ui.AdError;
import settings.AdSettings;

/**
 * The callback of the interstitial that AdManager.show puts over a screen as it opens (kind 2:
 * MainActivity). The screen is already shown under it, so nothing follows when it is gone.
 */
public final class AdCallback implements ads.AdCallback {
    /**
     * The object the ad is shown over, as the caller passes it.
     */
    public final Object target;
    /**
     * Which caller built the callback.
     */
    public final int kind;

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
    }

    @Override
    public void onFailure(AdSettings adDetails) {
    }

    @Override
    public void onError(AdError adError) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }
}
