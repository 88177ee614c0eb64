/*
 * Handles the Google Mobile Ads load result for one rewarded request and updates the manager's
 * slot to match. On failure it clears the stored ad, sets load state 2, may start a retry, and
 * reports an AdErrorInfo to the callback. On success it stores the ad, sets load state 1, makes
 * sure the slot has a request ID and hands the ad on.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ads.AdManager;
import adcore.AdCallback;
import reward.RewardAdRequest;
import ads.AdSettings;
import ads.AdSlot;
import adcore.LoadRetryPolicy;

public final class AdLoadListener extends AdLoadCallback {

    public final BaseAdManager manager;
    public final RewardAdRequest request;
    /**
     * Held weakly so a pending load does not keep the activity alive; it is read only when
     * deciding whether to retry.
     */
    public final WeakReference activityRef;
    public final AdCallback callback;

    public AdLoadListener(BaseAdManager manager, RewardAdRequest request, WeakReference activityRef, AdCallback callback) {
        this.manager = manager;
        this.request = request;
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        BaseAdManager manager = this.manager;
        String tag = manager.tag;
        // Obfuscated string, decoded and discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        RewardAdRequest request = this.request;
        // clearAd runs before the state change and before any retry, so a retry starts from an
        // empty slot.
        manager.clearAd(request.adSlot);
        request.adSlot.setLoadState(2);
        boolean empty = TextUtils.isEmpty(request.adSlot.getUnitId());
        AdErrorInfo error = null;

        // A retry needs a unit ID, a live activity to supply the Context, and the retry policy's
        // approval for the current app-wide ads state; otherwise the failure is only reported.
        if (!empty) {
            WeakReference activityRef = this.activityRef;
            if (activityRef.get() != null
                    && ((LoadRetryPolicy) manager.getRetryPolicy()).allows(AdManager.adsContext.currentState())) {
                Context context = (Context) activityRef.get();
                AdSlot slot = request.adSlot;
                adError.getCode();
                manager.retryLoad(context, request, slot, null);
            }
        }

        AdSlot unit = request.adSlot;
        if (adError != null) {
            adError.getCode();
        }
        // The slot is marked failed after the retry call, and the callback still gets the failure
        // even when a retry was started.
        unit.markLoadFailed();

        AdCallback callback = this.callback;
        if (callback != null) {
            if (adError != null) {
                adError.getCode();
                // The error object is built without arguments, so none of adError's data goes into
                // it; the callback gets null only when adError itself was null.
                error = new AdErrorInfo();
            }
            callback.onLoadFailed(error);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull Object o) {
        AdSettings ad = (AdSettings) o;
        BaseAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        RewardAdRequest request = this.request;
        manager.storeAd(request.adSlot, ad);
        request.adSlot.setLoadState(1);
        // A request ID is assigned only when the slot's is empty, so later loads of the same slot
        // keep the first ID.
        if (((String) request.adSlot.requestId).isEmpty()) {
            request.adSlot.requestId = UUID.randomUUID().toString();
        }
        // The ad is marked loaded only after it is stored and the slot state is set, and then it
        // goes to the callback, if there is one.
        ad.markLoaded();
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }
}
