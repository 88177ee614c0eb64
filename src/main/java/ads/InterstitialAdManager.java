/*
 * Keeps at most one loaded interstitial and one pending request. load starts a request only when
 * nothing is loaded or loading. show hands the cached ad out once and marks a show in progress. On
 * dismiss or failure it clears that mark, preloads the next ad and reports to the caller.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's interstitial: loaded ahead of time, shown at a placement when one is loaded. The
 * caller's callback always goes on: after the ad closed, or at once when none could be shown.
 */
public final class InterstitialAdManager {
    private static InterstitialAdManager instance;

    public InterstitialAd loadedAd;
    public boolean loading;
    public boolean showing;

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) instance = new InterstitialAdManager();
        return instance;
    }

    public boolean isLoaded() {
        return loadedAd != null;
    }

    public boolean isAvailable() {
        // False while an ad is on screen, which makes show and AdClickCounter decline a second ad.
        return AdManager.instance.isEnabled() && !showing;
    }

    public void load(Context context) {
        AdConfigData config = AdManager.instance.config;
        // A call while loading, or while an ad is cached, returns at once, so only one request is
        // ever in flight.
        if (!AdManager.instance.isEnabled() || loading || loadedAd != null || config == null || config.requestLoader == null) {
            return;
        }
        loading = true;
        // The request allows 60000 ms for its HTTP exchange.
        InterstitialAd.load(context, config.requestLoader.unitId, new AdRequest.Builder().setHttpTimeoutMillis(60000).build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loading = false;
                        loadedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure only clears the flag, and the next request waits for a later
                        // show or preload task.
                        loading = false;
                    }
                });
    }

    public void show(Activity activity, String placement) {
        show(activity, placement, null);
    }

    public void show(final Activity activity, String placement, final AdCallback callback) {
        // Read once, so the checks and the show use the same ad.
        final InterstitialAd ad = loadedAd;
        if (activity == null || ad == null || !isAvailable()) {
            // With nothing to show, a load is started for next time and the caller continues at
            // once with false.
            if (activity != null) load(activity.getApplicationContext());
            if (callback != null) callback.onLoaded(false);
            return;
        }
        // Cleared before showing, so the same ad is never shown twice and the next load may start.
        loadedAd = null;
        showing = true;
        // Reloads use the application context, so the content callback does not hold the activity.
        final Context context = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) callback.onAdShowed();
            }

            @Override
            public void onAdImpression() {
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showing = false;
                // The next ad is requested before the caller continues, and closed is reported
                // before onLoaded(true).
                load(context);
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onLoaded(true);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                showing = false;
                load(context);
                if (callback != null) {
                    // The caller receives the app's own AdError rather than the library's, then
                    // onLoaded(false).
                    callback.onError(new app.ui.AdError());
                    callback.onLoaded(false);
                }
            }
        });
        ad.show(activity);
    }
}
