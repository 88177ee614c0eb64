/*
 * Adapter that passes load results to a RewardDismissListener and then clears
 * RewardedAdProvider.pendingCallback. Both methods forward their argument unchanged to the wrapped
 * callback and clear the provider field only after that call returns.
 */
package app.ads.rewarded;

import java.nio.charset.StandardCharsets;

import app.ads2.RewardDismissListener;

import ads.AdSettings;

import adcore.AdCallback;

import app.ads2.AdErrorInfo;

/**
 * Rewarded Video Ad Result Handler
 */
public final class RewardedAdResultHandler implements AdCallback {
    public final RewardedAdProvider provider;
    /**
     * The RewardDismissListener is stored under the AdCallback type, so only the two AdCallback
     * methods are used.
     */
    public final AdCallback callback;

    public RewardedAdResultHandler(RewardedAdProvider provider, RewardDismissListener rewardDismissListener) {
        this.provider = provider;
        callback = rewardDismissListener;
    }

    @Override
    public final void onLoadFailed(AdErrorInfo target) {
        RewardedAdProvider provider = this.provider;
        provider.getClass();

        byte[] encrypted1 = {};
        byte[] encrypted2 = {};
        int length = encrypted1.length;
        int keyLength = encrypted2.length;
        int i = 0;
        int keyIndex = 0;
        while (i < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encrypted1[i] ^= encrypted2[keyIndex];
            i++;
            keyIndex++;
        }
        new String(encrypted1, StandardCharsets.UTF_8);

        // Forwarding happens before the reset. A callback that parks itself in pendingCallback
        // during this call is therefore cleared as well.
        callback.onLoadFailed(target);
        provider.pendingCallback = null;
    }

    @Override
    public final void onLoaded(AdSettings settings) {
        AdSettings loadResult = (AdSettings) settings;
        RewardedAdProvider provider = this.provider;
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

        // Uses the same order on success: deliver first, then drop the provider's parked callback.
        callback.onLoaded(loadResult);
        provider.pendingCallback = null;
    }
}
