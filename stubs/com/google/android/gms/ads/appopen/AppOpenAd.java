// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen.AppOpenAd). No ad service is
// reachable: every load answers no fill at once, unless a test called fillNextLoad(); such an ad,
// when shown, opens the ad activity over the given one.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    private static boolean fillNext;

    private AppOpenAd() {}

    /** For a test: the next load gets an ad. */
    public static void fillNextLoad() {
        fillNext = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (fillNext) {
            fillNext = false;
            callback.onAdLoaded(new AppOpenAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    /**
     * Only starts AdActivity; there is no FullScreenContentCallback here to hear it show or close,
     * unlike the SDK's AppOpenAd.
     */
    public void show(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
