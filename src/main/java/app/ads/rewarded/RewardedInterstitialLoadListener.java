/*
 * Receives the Google Mobile Ads load result for a rewarded interstitial request and relays it to
 * RewardedInterstitialAdProvider, using the request's AdSlot as the key. On success the ad is
 * wrapped in a RewardedInterstitialResult and handed to the slot's registered load listener, then
 * to the provider's pendingCallback, after which both are cleared. On failure the error goes to
 * the slot's listener, the listener is removed and handleLoadFailure runs. The flow matches
 * RewardedAdLoadListener, with the interstitial ad and result types.
 */
package app.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.nio.charset.StandardCharsets;

import ads.AdSlot;

import reward.RewardAdRequest;

/**
 * Listener for rewarded interstitial ad load events
 */
public final class RewardedInterstitialLoadListener extends RewardedInterstitialAdLoadCallback {

    /**
     * Lookup key captured from the request at construction. Later changes to request.adSlot do not
     * change which listener is used.
     */
    public final AdSlot requestKey;

    public final RewardedInterstitialAdProvider provider;

    public RewardedInterstitialLoadListener(RewardedInterstitialAdProvider provider, RewardAdRequest request) {
        this.provider = provider;
        requestKey = request.adSlot;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        provider.getClass();

        byte[] encrypted1 = {};

        byte[] encrypted2 = {};

        int i = 0;
        int keyIndex = 0;
        while (i < 41) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encrypted1[i] ^= encrypted2[keyIndex];
            i++;
            keyIndex++;
        }
        new String(encrypted1, StandardCharsets.UTF_8);


        AdSlot requestKey = this.requestKey;
        // The error is forwarded before removal, because the lookup needs the registration that
        // removeLoadListener deletes.
        if (provider.getLoadListener(requestKey) != null) {
            provider.getLoadListener(requestKey).onAdFailedToLoad(error);
        }
        provider.removeLoadListener(requestKey);
        error.getCode();
        // Failure handling runs with no arguments, after the slot's listener is gone.
        provider.handleLoadFailure();
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        provider.getClass();

        byte[] encrypted1 = {};

        byte[] encrypted2 = {};

        int i = 0;
        int keyIndex = 0;
        while (i < 35) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encrypted1[i] ^= encrypted2[keyIndex];
            i++;
            keyIndex++;
        }
        new String(encrypted1, StandardCharsets.UTF_8);


        // One result object is shared by the slot's listener and pendingCallback, so both see the
        // same ad instance.
        RewardedInterstitialResult result = new RewardedInterstitialResult(rewardedInterstitialAd);
        AdSlot requestKey = this.requestKey;
        if (provider.getLoadListener(requestKey) != null) {
            provider.getLoadListener(requestKey).onAdLoaded(result);
        }
        provider.removeLoadListener(requestKey);
        // pendingCallback is nulled whether or not it was set, so a callback parked during the
        // load receives at most one result.
        if (provider.pendingCallback != null) {
            provider.pendingCallback.onLoaded(result);
        }
        provider.pendingCallback = null;
    }
}
