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

import adapp.AdManager;
import adcore.AdCallback;
import adcore.AdController;
import adcore.AdRequest;
import adcore.AdRequestBase;
import adcore.AdSettings;
import adcore.AdSlot;
import adcore.LoadRetryPolicy;

public final class AdLoadListener extends AdLoadCallback {

    public final BaseAdManager manager;
    public final AdRequest request;
    public final WeakReference activityRef;
    public final AdCallback callback;

    public AdLoadListener(BaseAdManager manager, AdRequest request, WeakReference activityRef, AdCallback callback) {
        this.manager = manager;
        this.request = request;
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        AdController manager = this.manager;
        String tag = manager.tag;
        // Obfuscated string, decoded and discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < 16) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        AdRequest request = this.request;
        manager.clearAd(request.slot);
        request.slot.setState(2);
        boolean empty = TextUtils.isEmpty(request.slot.getUnitId());
        AdErrorInfo error = null;

        if (!empty) {
            WeakReference activityRef = this.activityRef;
            if (activityRef.get() != null
                    && ((LoadRetryPolicy) manager.getRetryPolicy()).allows(AdManager.adsContext.currentState())) {
                Context context = (Context) activityRef.get();
                AdSlot slot = request.slot;
                adError.getCode();
                manager.retryLoad(context, request, slot, null);
            }
        }

        AdSlot unit = request.slot;
        if (adError != null) {
            adError.getCode();
        }
        unit.markLoadFailed();

        AdCallback callback = this.callback;
        if (callback != null) {
            if (adError != null) {
                adError.getCode();
                error = new AdErrorInfo();
            }
            callback.onFailed(error);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull Object o) {
        AdSettings ad = (AdSettings) o;
        AdController manager = this.manager;
        String tag = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < 10) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        AdRequestBase request = this.request;
        manager.storeAd(request.slot, ad);
        request.slot.setState(1);
        if (((String) request.slot.requestId).isEmpty()) {
            request.slot.requestId = UUID.randomUUID().toString();
        }
        ad.markLoaded();
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }
}
