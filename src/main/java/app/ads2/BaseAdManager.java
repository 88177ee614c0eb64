/*
 * Base for full-screen ad formats: subclasses build a RewardAdRequest per slot and perform the
 * load. This class keeps each slot's loaded ad, ready flag and listener, plus the callback waiting
 * on the current load. storeAd and clearAd update the ad maps together under lock, and a
 * successful store resets the retry policy's attempt count. Retries are posted on a main-looper
 * Handler after the configured delay. The static fields are shared by every format.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import adcore.AdCallback;
import adcore.LoadRetryPolicy;
import ads.AdConfigData;
import ads.AdManager;
import ads.AdSettings;
import ads.AdSlot;
import ads.AdTimeoutConfig;
import analytics.Analytics;
import api.AdResult;
import reward.RewardAdRequest;

/**
 * One full-screen ad format: the loaded ad of each slot, the loads in flight and their
 * listeners, retries, and the show bookkeeping shared by all formats.
 */
public abstract class BaseAdManager<A, I, R, LC, SCB, SR, O> {
    /** A full-screen ad is on screen now. */
    public static boolean showingFullScreen;
    /** When the last full-screen ad closed. */
    public static long lastShowTime;

    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Ready flag per slot; a missing entry counts as not ready.
     */
    public final HashMap<AdSlot, Boolean> readyMap = new HashMap<>();
    public final HashMap<AdSlot, AdSettings> loadedAds = new HashMap<>();
    public final HashMap<AdSlot, AdLoadListener> loadListeners = new HashMap<>();
    /** The caller waiting for the load in flight. */
    public AdCallback pendingCallback;
    /**
     * The most recently stored ad of any slot.
     */
    public AdSettings cachedAd;
    private final LoadRetryPolicy retryPolicy = new LoadRetryPolicy();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract RewardAdRequest createRequest(AdSlot slot);

    public abstract void load(Context context, RewardAdRequest request, AdCallback callback);

    public abstract AdTimeoutConfig getTimeoutConfig();

    public abstract int getAdType();

    public int getFormat() {
        return getAdType();
    }

    public void loadAd(Context context, RewardAdRequest request, AdCallback callback) {
        load(context, request, callback);
    }

    public void preload(Context context, AdSlot slot) {
        // preload and loadForShow differ only in whether a callback is passed to the subclass's
        // load.
        load(context, createRequest(slot), null);
    }

    public void loadForShow(Context context, AdSlot slot, AdCallback callback) {
        load(context, createRequest(slot), callback);
    }

    public void storeAd(AdSlot slot, AdSettings ad) {
        synchronized (lock) {
            loadedAds.put(slot, ad);
            readyMap.put(slot, true);
            cachedAd = ad;
        }
        // A success resets the attempt count, so the next failure gets the full retry budget
        // again.
        retryPolicy.attempts = 0;
    }

    public void clearAd(AdSlot slot) {
        synchronized (lock) {
            AdSettings ad = loadedAds.remove(slot);
            readyMap.put(slot, false);
            // Identity check: cachedAd is kept when it belongs to a different slot.
            if (ad != null && ad == cachedAd) cachedAd = null;
        }
    }

    public AdSettings getCachedAd(AdSlot slot) {
        synchronized (lock) {
            return loadedAds.get(slot);
        }
    }

    public AdSettings getLoadedAd(AdSlot slot) {
        return getCachedAd(slot);
    }

    /** A loaded ad that has not outlived the slot's cache duration. */
    public boolean isAdValid(AdSlot slot) {
        // Needs a stored ad and a slot that does not report itself expired; the ready flag is not
        // consulted here.
        return getCachedAd(slot) != null && !slot.isExpired();
    }

    public boolean isAdReady(AdSlot slot) {
        // Both must hold. resetSlot removes the ad without clearing the flag, so after it this
        // returns false.
        return Boolean.TRUE.equals(readyMap.get(slot)) && isAdValid(slot);
    }

    /** A new load starts: the slot loads, its last result is kept. */
    public void prepareSlot(AdSlot slot) {
        slot.markLoading();
    }

    /** A new load starts: the slot's previous ad is dropped. */
    public void resetSlot(AdSlot slot) {
        synchronized (lock) {
            loadedAds.remove(slot);
        }
    }

    public void putLoadListener(AdSlot slot, AdLoadListener listener) {
        synchronized (lock) {
            loadListeners.put(slot, listener);
        }
    }

    public AdLoadListener getLoadListener(AdSlot slot) {
        synchronized (lock) {
            return loadListeners.get(slot);
        }
    }

    public void removeLoadListener(AdSlot slot) {
        synchronized (lock) {
            loadListeners.remove(slot);
        }
    }

    /** The load in flight failed: the caller waiting for it is told. */
    public void handleLoadFailure() {
        // The field is cleared before the call, so this callback is told at most once even if
        // onLoadFailed starts a new load that sets a fresh pendingCallback.
        AdCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) callback.onLoadFailed(new AdErrorInfo());
    }

    public LoadRetryPolicy getRetryPolicy() {
        // AdManager.adsContext must be set; with no config the maximum becomes 0.
        AdConfigData config = AdManager.adsContext.getConfig();
        retryPolicy.maxAttempts = config == null ? 0 : config.maxAttempts;
        return retryPolicy;
    }

    /** Loads the slot again after the configured delay; the policy counts the attempt. */
    public void retryLoad(final Context context, final RewardAdRequest request, AdSlot slot, final AdCallback callback) {
        AdConfigData config = AdManager.adsContext.getConfig();
        // With no config the retry is posted without delay.
        long delay = config == null ? 0 : config.retryDelayMillis;
        // The attempt is counted when the retry is scheduled, not when it runs.
        retryPolicy.attempts++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load(context, request, callback);
            }
        }, Math.max(delay, 0));
    }

    public void trackShowRequest(Context context, AdSlot slot, String placement) {
        slot.setRequestTime(System.currentTimeMillis());
    }

    public void trackImpression(Context context, AdSlot slot, String placement) {
        // Stamps the kind-1 result as shown, so AdResult.isValid turns false for it.
        AdResult result = slot.getResult(1);
        if (result != null) result.displayTime = System.currentTimeMillis();
    }

    /** Reports a click on an ad of the slot, with its placement. */
    public void trackClick(Context context, AdSlot slot, String placement) {
        Analytics.logEvent("ad_click", placement);
    }

    /** Reports a reward earned from an ad of the slot, with its placement and the reward type. */
    public void trackReward(Context context, AdSlot slot, String placement, String type) {
        // Example: placement "home" and type "coins" send the value "home:coins"; a null placement
        // gives "null:coins".
        Analytics.logEvent("ad_reward", placement + ":" + type);
    }
}
