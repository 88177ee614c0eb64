/*
 * Runs the rewarded-ad show flow for a slot. It builds a RewardShowRequest and shows a cached
 * valid ad at once; otherwise it shows the request's dialog and starts a load whose
 * RewardDismissListener shows the ad when it arrives. It treats itself as a RewardedAdProvider for
 * caching, tracking, loading and showing, so a subclass must be one. The static
 * BaseAdManager.showingFullScreen flag blocks a second show, and pendingRequest ties this method
 * to the listener that finishes the flow.
 */
package app.ads2;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialogAdListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.AdManager;
import adcore.AdCallback;
import ads.AdSettings;
import ads.AdSlot;
import ads.AdsContext;
import adcore.Callback;
import reward.RewardAdOptions;
import reward.RewardAdRequest;
import reward.RewardAdSource;
import reward.RewardShowRequest;
import app.ads.rewarded.RewardedAdHolder;
import app.ads.rewarded.RewardedAdProvider;
import app.ads.rewarded.RewardedAdResultHandler;

public abstract class RewardAdManager<
        A extends AdSettings,
        I extends AdSettings,
        LC extends AdCallback<I>,
        SCB extends Callback<I>>
        extends BaseAdManager<
        A,
        I,
        RewardAdRequest,
        LC,
        SCB,
        RewardShowRequest,
        RewardAdOptions>
        implements RewardAdSource<I, LC, RewardAdRequest> {
    /**
     * Maps slots to callbacks; findEntry locks on the map itself, so the map must be set before
     * any lookup.
     */
    public ArrayMap<AdSlot, Callback> adMap;
    /**
     * Set only while a show waits for its ad; RewardDismissListener acts on a load result only if
     * this is non-null with showWhenLoaded set, and then clears it.
     */
    public RewardShowRequest pendingRequest;

    @Override
    public final RewardAdRequest createRequest(AdSlot adUnit) {
        return new RewardAdRequest(adUnit, true);
    }

    @Nullable
    public final Callback findEntry(AdSlot unit) {
        // The lookup holds the map's monitor, so it cannot overlap an update made under the same
        // lock; a slot with no entry gives null.
        synchronized (this.adMap) {
            return this.adMap.get(unit);
        }
    }

    @Override
    public final void showRewardAd(
            final FragmentActivity activity,
            final AdSlot adUnit,
            final RewardDialogAdListener callback) {
        AdsContext adsContext = AdManager.adsContext;
        // The option is read once and copied into the request, so later changes to the options do
        // not affect this show.
        final boolean isCreateRequire = adsContext.getOptions().optionEnabled;
        RewardShowRequest dialogRequest = new RewardShowRequest();
        dialogRequest.slot = adUnit;
        dialogRequest.dialog = callback.dialog.getDialog();
        dialogRequest.placement = "Reward_UnlockPremium";
        dialogRequest.immersiveMode = false;
        // With showWhenLoaded set, a missing ad is loaded and then shown, not only preloaded.
        dialogRequest.showWhenLoaded = true;
        dialogRequest.optionEnabled = isCreateRequire;
        // This cast throws ClassCastException unless the concrete subclass is a
        // RewardedAdProvider.
        final RewardedAdProvider context = (RewardedAdProvider) this;
        // Before ads are initialized nothing is shown and the listener is never called.
        if (!adsContext.isInitialized()) {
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
        } else {
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            // A gone activity or a null slot also ends the flow without a callback.
            if (activityRef.get() != null && dialogRequest.slot != null) {
                // The request is tracked before checking whether it can be served, so attempts
                // blocked by another full-screen ad are counted too.
                context.trackShowRequest(
                        adsContext.appContext.getApplicationContext(),
                        dialogRequest.slot,
                        dialogRequest.placement);
                // While another full-screen ad is showing, this request is dropped without telling
                // the callback.
                if (BaseAdManager.showingFullScreen) {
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
                } else {
                    RewardedAdHolder adSettings;
                    if (context.getCachedAd(dialogRequest.slot) != null) {
                        adSettings = (RewardedAdHolder) context.getCachedAd(dialogRequest.slot);
                    } else {
                        adSettings = null;
                    }
                    // Any earlier waiting request is discarded before deciding how to serve this
                    // one.
                    context.pendingRequest = null;
                    // A cached ad is shown at once only if the manager still counts the slot's ad
                    // as valid; otherwise the flow moves on to loading.
                    if (adSettings != null && context.isAdValid(dialogRequest.slot)) {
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
                        RewardedAd rewardedAd = adSettings.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setImmersiveMode(dialogRequest.immersiveMode);
                        }
                        context.showAd(activity, rewardedAd, dialogRequest, callback);
                    } else {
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
                        // Without showWhenLoaded only a preload starts, with no dialog and no
                        // callback.
                        if (!dialogRequest.showWhenLoaded) {
                            context.preload(((Activity) activityRef.get()).getApplicationContext(), dialogRequest.slot);
                        } else {
                            WeakReference<Activity> retainedRef = new WeakReference<>((Activity) activityRef.get());
                            if (retainedRef.get() != null) {
                                Activity activity2 = (Activity) retainedRef.get();
                                // This must be set before the load starts, because the listener
                                // ignores any result when no request with showWhenLoaded is
                                // pending.
                                context.pendingRequest = dialogRequest;
                                if (dialogRequest.dialog != null) {
                                    // The dialog stays up until the listener closes it on load
                                    // success or failure.
                                    dialogRequest.dialog.show();
                                }
                                RewardDismissListener dismissListener = new RewardDismissListener(context, dialogRequest, callback, activity2);
                                RewardedAdResultHandler adHandler = new RewardedAdResultHandler(context, dismissListener);
                                // At load state 0 no new load is started and the handler waits in
                                // pendingCallback; any other state starts loadForShow with the
                                // application context.
                                if (dialogRequest.slot.getLoadState() == 0) {
                                    context.pendingCallback = adHandler;
                                } else {
                                    context.loadForShow(((Activity) retainedRef.get()).getApplicationContext(), dialogRequest.slot, adHandler);
                                }
                            }
                        }
                    }
                }
            } else {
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
            }
        }
    }

}
