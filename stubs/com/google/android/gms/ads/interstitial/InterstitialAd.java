// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd). No ad
// service is reachable: every load answers no fill at once, unless a test called fillNextLoad();
// such an ad, when shown, opens and closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private static boolean fillNext;

    private FullScreenContentCallback contentCallback;

    private InterstitialAd() {}

    /** For a test: the next load gets an ad. */
    public static void fillNextLoad() {
        fillNext = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (fillNext) {
            fillNext = false;
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /**
     * Ignores the activity and shows nothing; both callbacks fire inside show, in order, while the
     * SDK opens its ad activity and reports the dismissal later.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        if (callback != null) callback.onAdShowedFullScreenContent();
        callback = contentCallback;
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
