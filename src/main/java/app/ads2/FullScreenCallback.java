/*
 * Turns the Google Mobile Ads full-screen events for one shown ad into manager updates and
 * callbacks. Showing sets the static BaseAdManager.showingFullScreen flag, which RewardAdManager
 * checks before it shows another ad. Dismissal and show failure both clear that flag, record
 * lastShowTime for formats 0 to 2 when the ad was still valid, empty the slot with load state -1,
 * and may start a reload before they report to the callback. Impressions and clicks are only
 * passed on.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import adcore.Callback;
import reward.RewardShowRequest;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final BaseAdManager manager;
    public final Callback callback;
    public final RewardShowRequest request;
    /**
     * The activity is held weakly and is used only to reach the application context for a reload.
     */
    public final WeakReference activityRef;

    public FullScreenCallback(BaseAdManager inst, Callback callback, RewardShowRequest request, WeakReference activityRef) {
        this.manager = inst;
        this.callback = callback;
        this.request = request;
        this.activityRef = activityRef;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String tag = manager.tag;
        // Obfuscated string, decoded and discarded.
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // The flag is set before the callback runs, so code reacting to onAdShowed already sees a
        // full-screen ad as showing.
        BaseAdManager.showingFullScreen = true;
        final Callback callback = this.callback;
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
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
        // Validity is checked before clearAd below, so it refers to the ad that was just on
        // screen; only formats 0, 1 and 2 update lastShowTime.
        boolean isfalse = manager.isAdValid(request.slot)
                && (manager.getFormat() == 0 || manager.getFormat() == 1 || manager.getFormat() == 2);
        if (isfalse) {
            BaseAdManager.lastShowTime = System.currentTimeMillis();
        }
        BaseAdManager.showingFullScreen = false;
        // The slot is emptied and set to load state -1 before any reload, so the new load starts
        // from a clear slot.
        manager.clearAd(request.slot);
        request.slot.setLoadState(-1);
        if (request.reloadAfterShow && activityRef.get() != null) {
            // The reload uses the application context, so it is not tied to the activity, and
            // passes a null callback, so its result reaches no caller here.
            manager.loadAd(((Context) activityRef.get()).getApplicationContext(), manager.createRequest(request.slot), null);
        }
        if (callback != null) {
            callback.onAdClosed();
            // onAdClosed comes before onFinished, which gets true here and false on the
            // show-failure path.
            callback.onFinished(true);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final @NonNull AdError adError) {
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
        boolean isfalse = manager.isAdValid(request.slot)
                && (manager.getFormat() == 0 || manager.getFormat() == 1 || manager.getFormat() == 2);
        if (isfalse) {
            BaseAdManager.lastShowTime = System.currentTimeMillis();
        }
        BaseAdManager.showingFullScreen = false;
        // On this path the state is set to -1 before clearAd, the reverse of the order on
        // dismissal.
        request.slot.setLoadState(-1);
        manager.clearAd(request.slot);
        AdErrorInfo error = null;
        if (request.reloadAfterShow && activityRef.get() != null) {
            manager.loadAd(((Context) activityRef.get()).getApplicationContext(), manager.createRequest(request.slot), null);
        }
        if (this.callback != null) {
            if (adError != null) {
                adError.getCode();
                // The error object is built without arguments, so adError's code is not carried
                // into it; the callback gets null only when adError was null.
                error = new AdErrorInfo();
            }
            this.callback.onShowFailed(error);
            // onShowFailed comes before onFinished(false), the same report-then-finish order as on
            // dismissal.
            this.callback.onFinished(false);
        }
    }

    @Override
    public final void onAdImpression() {
        String tag = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (this.callback != null) {
            this.callback.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        String tag = manager.tag;
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
    }
}
