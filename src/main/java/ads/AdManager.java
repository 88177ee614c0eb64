/*
 * Single shared ad manager: INSTANCE, instance and adsContext all name the same object. The
 * application fills in the inherited configuration and contexts. The consent step then calls
 * proceed, which records the state and starts the splash of an AdHostActivity, and requestAds,
 * which posts one preload task. The slot accessors return per-format slots built when the manager
 * is made.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import adcontext.AdContext;
import adevents.AdEventCallback;
import adunits.AdHostActivity;
import adunits.AdUnitIds;
import app.consent.ConsentHandler;
import tasks.TaskQueue;

/**
 * The app's ad manager: set up by the application with the ad configuration, it runs the consent
 * step for the splash, lets its host go on, and starts the ad loads.
 */
public final class AdManager extends AdsContext {
    public static final AdManager INSTANCE = new AdManager();
    public static AdManager instance = INSTANCE;
    public static AdsContext adsContext = INSTANCE;

    public final AtomicBoolean shownOnce = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean consentChecked = new AtomicBoolean(false);
    /**
     * Set by the first requestAds, so later calls on this manager post no further AdLoadTask.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public AdContext adContext;
    public ConsentHandler consentHandler;

    /**
     * These are new objects, separate from AdUnitIds' slot constants, so they share no load state
     * with them.
     */
    private final AdSlot appOpenSlot = new AdSlot(AdUnitIds.openAdUnit);
    private final AdSlot interstitialSlot = new AdSlot(AdUnitIds.requestUnit);
    private final AdSlot bannerSlot = new AdSlot(AdUnitIds.bannerUnit);
    private final AdSlot nativeSlot = new AdSlot(AdUnitIds.nativeUnit);
    private final AdEventCallback rewardedSlots = new AdEventCallback();

    public AdManager() {
        // The rewarded list holds the shared AdUnitIds.reward object itself, not a copy.
        rewardedSlots.slots.add(AdUnitIds.reward);
    }

    public AdConfigData config() {
        return config;
    }

    public AdConfigData getSettings() {
        return config;
    }

    public AdSlot appOpenAds() {
        return appOpenSlot;
    }

    public AdSlot interstitialAds() {
        return interstitialSlot;
    }

    public AdSlot bannerAds() {
        return bannerSlot;
    }

    public AdSlot nativeAds() {
        return nativeSlot;
    }

    public AdEventCallback rewardedAds() {
        return rewardedSlots;
    }

    /**
     * The consent step is over (answered, or failed): ads may be requested, and the host goes on.
     */
    public void proceed(int state, Activity activity, ConsentHandler handler) {
        this.state = state;
        consentChecked.set(true);
        // Only activities that wait on the ad layer are started here, and others just see
        // consentChecked become true.
        if (activity instanceof AdHostActivity) {
            ((AdHostActivity) activity).startSplash();
        }
    }

    /**
     * Consent allows ads: the ads that are loaded ahead of time start loading, once per process.
     */
    public void requestAds(Context context, Activity activity, ConsentHandler handler) {
        // State 1 is set on every call, including repeats that post nothing.
        state = 1;
        if (!adsRequested.getAndSet(true)) {
            TaskQueue.instance().post(new AdLoadTask(this, application));
        }
    }

    /** Shows the interstitial of the configured placement if one is loaded; the callback goes on. */
    public void show(Activity activity, AdCallback callback) {
        // Without a configuration an empty placement is passed, and the callback still receives
        // onLoaded from the interstitial manager.
        InterstitialAdManager.getInstance().show(activity, config == null ? "" : config.placementId, callback);
    }
}
