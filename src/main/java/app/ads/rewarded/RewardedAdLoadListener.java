/*
 * Receives the Google Mobile Ads load result for one rewarded ad request and passes it back to
 * RewardedAdProvider, using the request's AdSlot as the key. On success the RewardedAd is wrapped
 * in a RewardedAdHolder and handed first to the load listener registered for that slot, then to
 * the provider's pendingCallback. Both are then cleared. On failure the error goes to the slot's
 * listener, the listener is removed and the provider's failure handling runs.
 */
package app.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.nio.charset.StandardCharsets;

import ads.AdSlot;

import reward.RewardAdRequest;

/**
 * Listener for rewarded ad load events
 */
public final class RewardedAdLoadListener extends RewardedAdLoadCallback {

    /**
     * Key under which RewardedAdProvider.load registered this request's AdLoadListener. It is
     * copied from the request at construction, so a later reassignment of request.adSlot does not
     * change which listener is found.
     */
    public final AdSlot requestKey;

    public final RewardedAdProvider provider;

    public RewardedAdLoadListener(RewardedAdProvider provider, RewardAdRequest request) {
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
        while (i < encrypted1.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encrypted1[i] ^= encrypted2[keyIndex];
            i++;
            keyIndex++;
        }
        new String(encrypted1, StandardCharsets.UTF_8);

        error.getMessage();
        AdSlot requestKey = this.requestKey;
        // The null check covers a slot whose listener is already gone; the error is then dropped
        // for that slot.
        if (provider.getLoadListener(requestKey) != null) {
            provider.getLoadListener(requestKey).onAdFailedToLoad(error);
        }
        // Removal runs whether or not a listener was found, so a slot's listener is used for at
        // most one load result.
        provider.removeLoadListener(requestKey);

        error.getCode();
        provider.handleLoadFailure();
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        provider.getClass();


        byte[] encrypted1 = {};
        byte[] encrypted2 = {};
        int i = 0;
        int keyIndex = 0;
        while (i < encrypted1.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encrypted1[i] ^= encrypted2[keyIndex];
            i++;
            keyIndex++;
        }
        new String(encrypted1, StandardCharsets.UTF_8);

        RewardedAdHolder holder = new RewardedAdHolder(rewardedAd);
        AdSlot requestKey = this.requestKey;
        if (provider.getLoadListener(requestKey) != null) {
            provider.getLoadListener(requestKey).onAdLoaded(holder);
        }
        provider.removeLoadListener(requestKey);
        // pendingCallback is set by load when a request for a slot in load state 0 arrives while
        // another load is running. It receives the same holder as the slot listener and is then
        // nulled, so it fires once.
        if (provider.pendingCallback != null) {
            provider.pendingCallback.onLoaded(holder);
        }
        provider.pendingCallback = null;
    }
}
