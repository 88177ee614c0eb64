/*
 * Shared rewarded-video provider that loads Google Mobile Ads RewardedAd units per AdSlot and
 * shows them with click, impression and reward tracking. load checks the ads context, the Context
 * and the unit id, then under lock takes one of three paths: it answers with an already ready ad,
 * parks the callback in pendingCallback while a load is running, or starts RewardedAd.load. A new
 * load registers an AdLoadListener for the slot, and a RewardedAdLoadListener receives the SDK
 * result. showAd stores the show callback in adMap while the ad is on screen, and the reward
 * listener reports rewards only while that entry exists. pendingCallback is shared with the load
 * listeners and the result handler, which clear it.
 */
package app.ads.rewarded;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdLoadListener;
import app.ads2.FullScreenCallback;
import app.ads2.RewardAdManager;

import adcore.AdCallback;
import adcore.Callback;
import ads.AdSettings;
import ads.AdSlot;
import ads.AdTimeoutConfig;
import ads.AdsContext;

import ads.AdConfigData;

import events.RewardEvent;

import ads.AdManager;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import reward.RewardAdRequest;
import reward.RewardShowRequest;

import strings.StringDecoder;

/**
 * Rewarded Video Ad Provider
 */
public final class RewardedAdProvider extends RewardAdManager {
    /**
     * Single shared instance. The static initializer gives it an empty adMap and no cached ad
     * before any other code can reach it.
     */
    @SuppressLint("StaticFieldLeak")
    public static final RewardedAdProvider instance;

    static {
        RewardedAdProvider provider = new RewardedAdProvider();
        provider.adMap = new ArrayMap<>();
        provider.cachedAd = null;
        instance = provider;
    }

    /**
     * loadCallback gets its answer in one of four ways: onLoadFailed(null) on a failed
     * precondition, onLoaded with a ready ad, later through pendingCallback, or through the
     * AdLoadListener it is passed to. A null loadCallback makes the immediate outcomes silent.
     */
    @Override
    public final void load(Context context, RewardAdRequest requestParams, @Nullable AdCallback callback) {
        RewardAdRequest request = (RewardAdRequest) requestParams;
        AdCallback loadCallback = (AdCallback) callback;
        AdsContext ads_context = AdManager.adsContext;

        // The ads context must be initialized before any load. The failure carries a null error,
        // so callers cannot tell this case apart from an empty unit id.
        if (!ads_context.isInitialized() || context == null) {
            if (loadCallback != null) {
                loadCallback.onLoadFailed(null);
                return;
            }
            return;
        }
        AdConfigData AdConfigData = (AdConfigData) ads_context.getConfig();
        // When autoLoadEnabled is set, the slot's unit id is replaced by the string built here.
        // The emptiness check below then tests the replaced value.
        if (AdConfigData.autoLoadEnabled) {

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

            String str1 = new String(encrypted1, StandardCharsets.UTF_8);
            request.adSlot.setUnitId(str1);
        }

        // Only the application Context is kept, and only weakly. Either a cleared reference or an
        // empty unit id ends the load with onLoadFailed(null).
        WeakReference weakReference = new WeakReference(context.getApplicationContext());
        if (weakReference.get() == null || TextUtils.isEmpty(request.adSlot.getUnitId())) {
            if (loadCallback != null) {
                loadCallback.onLoadFailed(null);
                return;
            }
            return;
        }
        AdSlot slot = request.adSlot;
        if (ads_context.getTimeoutConfig() != null) {
            ads_context.getTimeoutConfig();
        }
        // The cache duration is 3,000,000 ms, which is 50 minutes. slot and slot2 are the same
        // request.adSlot object, so the second call sets the same value again.
        slot.setCacheDuration(3000000L);

        AdSlot slot2 = request.adSlot;
        ads_context.getTimeoutConfig();
        slot2.setCacheDuration(3000000L);


        // The ready check, the in-progress check and the state reset share lock. A second load
        // that arrives after the first has set state 0 therefore parks its callback instead of
        // starting another request.
        synchronized (lock) {
            // forceReload skips both the ready-ad shortcut and the in-progress check and always
            // starts a new request.
            if (!request.forceReload) {
                // A ready ad is returned at once through onLoaded without any network request.
                // Nothing else in the slot's state changes.
                if (isAdReady(request.adSlot)) {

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

                    if (loadCallback != null) {
                        loadCallback.onLoaded((AdSettings) getLoadedAd(request.adSlot));
                        return;
                    }
                    return;
                }
                // State 0 is what this method sets when it starts a request, so here only the
                // callback is stored. There is one pendingCallback per provider, so a later parked
                // callback replaces an earlier one, even one for another slot.
                if (request.adSlot.getLoadState() == 0) {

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

                    pendingCallback = loadCallback;
                    return;
                }
            }


            // Marks the slot as loading and consumes forceReload. The next plain load for this
            // slot then parks instead of reloading.
            request.adSlot.setLoadState(0);
            request.forceReload = false;
        }
        // readyMap is updated outside lock, after the state change. A concurrent load can
        // therefore see state 0 before the ready flag is false.
        readyMap.put(request.adSlot, false);

        prepareSlot(request.adSlot);
        resetSlot(request.adSlot);


        byte[] encrypted3 = {};

        byte[] encrypted4 = {};

        int i = 0;
        int keyIndex = 0;
        while (i < encrypted3.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encrypted3[i] ^= encrypted4[keyIndex];
            i++;
            keyIndex++;
        }

        new String(encrypted3, StandardCharsets.UTF_8);


        AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();
        ads_context.getTimeoutConfig();
        // The SDK request uses a fixed HTTP timeout of 60,000 ms, one minute.
        AdRequest adRequest = builder.setHttpTimeoutMillis(60000).build();

        // The wall-clock start time is stored on the slot just before the request goes out.
        request.adSlot.setLoadStartTime(System.currentTimeMillis());

        Context loadContext = (Context) weakReference.get();
        WeakReference contextReference = new WeakReference(loadContext);
        // The listener must be registered before RewardedAd.load starts. RewardedAdLoadListener
        // looks it up by the same slot when the result arrives, then removes it.
        putLoadListener(request.adSlot, new AdLoadListener(this, request, contextReference, loadCallback));
        RewardedAd.load((Context) weakReference.get(), request.adSlot.getUnitId(), adRequest,
                new RewardedAdLoadListener(this, request));
    }

    @Override
    public final AdTimeoutConfig getTimeoutConfig() {
        return AdManager.adsContext.getTimeoutConfig();
    }

    @Override
    public final int getAdType() {
        return 5;
    }

    /**
     * Shows only when the Activity is still reachable and the request has a slot. Otherwise the
     * callback gets onShowFailed(null) and then onFinished(false). On the show path, onShowStarted
     * fires before the SDK show call, with a new RewardedAdHolder for the ad.
     */
    public final void showAd(Activity activity, RewardedAd rewardedAd, RewardShowRequest placement, Callback callback) {
        WeakReference weakReference = new WeakReference(activity);
        if (weakReference.get() != null && placement.slot != null) {
            if (callback != null) {
                callback.onShowStarted(new RewardedAdHolder(rewardedAd));
            }
            // The content callback is attached before show(), so the SDK's show, impression and
            // dismissal events reach it.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                private final AdSlot adSlot;

                private final FullScreenCallback fullScreenCallback;

                {
                    // Runs when the callback object is built, while the Activity is known to be
                    // present. It captures the slot and creates a FullScreenCallback that holds
                    // only a weak reference to the application Context.
                    adSlot = placement.slot;
                    Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
                    RewardedAdProvider.this.getClass();
                    WeakReference weakReference2 = new WeakReference(applicationContext);
                    fullScreenCallback = new FullScreenCallback(RewardedAdProvider.this, callback, placement, weakReference2);
                }

                @Override
                public final void onAdClicked() {
                    // Tracking uses the ads context's application Context, not the Activity, so
                    // the Activity's lifetime does not affect it.
                    Context applicationContext = AdManager.adsContext.application.getApplicationContext();
                    RewardShowRequest info = placement;
                    RewardedAdProvider.this.trackClick(applicationContext, info.slot, info.placement);
                    fullScreenCallback.onAdClicked();
                }

                @Override
                public final void onAdImpression() {
                    fullScreenCallback.onAdImpression();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    RewardAdManager manager = RewardedAdProvider.this;
                    AdSlot shownSlot = placement.slot;
                    Callback callback2 = callback;
                    // From here until dismissal or show failure, adMap maps the slot to the show
                    // callback. The reward listener tests for this entry. Every access locks adMap
                    // because SDK callbacks can touch it.
                    synchronized (manager.adMap) {
                        manager.adMap.put(shownSlot, callback2);
                    }
                    RewardedAdProvider.this.trackImpression(AdManager.adsContext.application.getApplicationContext(), placement.slot, placement.placement);
                    fullScreenCallback.onAdShowedFullScreenContent();
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Detaches the content callback and clears pendingCallback, then removes the
                    // slot's adMap entry after forwarding. A reward that arrives after this point
                    // is tracked but not reported through findEntry.
                    RewardedAd rewardedAd2 = rewardedAd;
                    if (rewardedAd2 != null) {
                        rewardedAd2.setFullScreenContentCallback(null);
                    }
                    RewardedAdProvider.this.pendingCallback = null;
                    fullScreenCallback.onAdDismissedFullScreenContent();
                    AdSlot adSlot2 = adSlot;
                    RewardAdManager manager = RewardedAdProvider.this;
                    synchronized (manager.adMap) {
                        Callback poly = (Callback) manager.adMap.remove(adSlot2);
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Does the same cleanup as dismissal, for a show the SDK could not start.
                    RewardedAd rewardedAd2 = rewardedAd;
                    if (rewardedAd2 != null) {
                        rewardedAd2.setFullScreenContentCallback(null);
                    }
                    RewardedAdProvider.this.pendingCallback = null;
                    fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
                    AdSlot failedSlot = adSlot;
                    RewardAdManager manager = RewardedAdProvider.this;
                    synchronized (manager.adMap) {
                        Callback poly = (Callback) manager.adMap.remove(failedSlot);
                    }
                }
            });
            rewardedAd.show((Activity) weakReference.get(), new OnUserEarnedRewardListener() {

                // The slot is captured when the listener is built, so the adMap lookup uses the
                // slot of this particular show.
                private final AdSlot adSlot = placement.slot;

                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Context context1 = AdManager.adsContext.application.getApplicationContext();
                    RewardShowRequest info = placement;
                    AdSlot rewardedSlot = info.slot;
                    String str = info.placement;
                    RewardedAdProvider provider = RewardedAdProvider.this;
                    provider.getClass();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // trackReward runs for every earned reward, before and regardless of the adMap
                    // check below.
                    provider.trackReward(context1, rewardedSlot, str, StringDecoder.decode(new byte[]{}, new byte[]{}));


                    byte[] encrypted3 = {};

                    byte[] encrypted4 = {};

                    int i = 0;
                    int keyIndex = 0;
                    while (i < encrypted3.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encrypted3[i] ^= encrypted4[keyIndex];
                        i++;
                        keyIndex++;
                    }

                    new String(encrypted3, StandardCharsets.UTF_8);


                    AdSlot adSlot2 = adSlot;
                    Callback showListener;
                    // The reward goes to the slot's entry only while a show callback is stored in
                    // adMap. The RewardEvent carries the SDK RewardItem and the value 2.
                    synchronized (provider.adMap) {
                        showListener = (Callback) provider.adMap.get(adSlot2);
                    }
                    if (showListener != null) {
                        provider.findEntry(adSlot2).onRewardEarned(new RewardEvent(rewardItem, 2));
                    }
                }
            });
            return;
        }

        byte[] encrypted5 = {};

        byte[] encrypted6 = {};

        int length = encrypted5.length;
        int keyLength = encrypted6.length;
        int i = 0;
        int keyIndex = 0;
        while (i < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encrypted5[i] ^= encrypted6[keyIndex];
            i++;
            keyIndex++;
        }

        new String(encrypted5, StandardCharsets.UTF_8);


        if (callback != null) {
            callback.onShowFailed(null);
            callback.onFinished(false);
        }
    }
}
