/*
 * Loads one AdMob app-open ad at a time and shows it the next time loadAd is called with an
 * activity. loadAd first shows and drops any ad it holds, stamping the display time in the shared
 * State, then starts a new load unless one is already running. The load callback stores the ad and
 * a fresh AdResult under key 1. getState refills the excluded activities from the current
 * AdManager config each time it is read.
 */
package appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

import adcontext.AdContext;
import ads.AdConfigData;
import ads.AdManager;
import adunits.AdConfig;
import api.AdResult;
import api.AdSourceList;

/**
 * The app-open ad: loaded ahead of time; its state says where it is never shown and the result
 * of its latest load.
 */
public final class AppOpenAdManager {
    private static final AppOpenAdManager INSTANCE = new AppOpenAdManager();
    private static final State state = new State();

    public final Object lock = new Object();
    public AppOpenAd loadedAd;
    public AdConfig loader;
    /**
     * Prevents overlapping loads; it is set before AppOpenAd.load and cleared by either callback.
     */
    private boolean loading;

    public static AppOpenAdManager getInstance() {
        return INSTANCE;
    }

    public static State getState() {
        AdConfigData config = AdManager.instance.config;
        // The list is cleared and refilled on every call, so it follows the latest config and is
        // empty when there is none. Every caller gets the same State object.
        state.excludedActivities.clear();
        if (config != null && config.navigationConfig != null) {
            state.excludedActivities.addAll(config.navigationConfig.excludedActivities);
        }
        return state;
    }

    public void register(AdContext context, AdConfig loader) {
        this.loader = loader;
    }

    public void load(AdContext context, String placement) {
        if (context != null) loadAd(context.context, placement);
    }

    /**
     * Shows the held ad over an activity that came to the front, then loads the next one; from
     * any other context it only loads.
     */
    public void loadAd(Context context, String placement) {
        // The ad is dropped right after it is shown, so each loaded ad is shown at most once.
        if (loadedAd != null && context instanceof Activity) {
            loadedAd.show((Activity) context);
            loadedAd = null;
            // Key 1 holds this ad's result, which onAdLoaded writes.
            state.adSources.results.get(1).displayTime = System.currentTimeMillis();
        }
        AdConfigData config = AdManager.instance.config;
        // A null context, a load already running, or a missing config stops here. An ad held from
        // before is still shown above even when no new load can start.
        if (context == null || loading || config == null || config.navigationConfig == null) return;
        loading = true;
        // The attempt count goes up only when an AdConfig was registered.
        if (loader != null) loader.attempts++;
        // The request allows 60000 ms, one minute, for the HTTP exchange.
        AppOpenAd.load(context, config.navigationConfig.unitId, new AdRequest.Builder().setHttpTimeoutMillis(60000).build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        loadedAd = ad;
                        AdResult result = new AdResult();
                        result.loadedTime = System.currentTimeMillis();
                        // Each success replaces the result under key 1, so the new ad starts with
                        // no display time.
                        state.adSources.results.put(1, result);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Only the flag is reset and nothing retries here; the next loadAd call
                        // tries again.
                        loading = false;
                    }
                });
    }

    public static final class State {
        public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
        public final AdSourceList<AppOpenAd> adSources = new AdSourceList<>();
    }
}
