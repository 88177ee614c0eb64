// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd). No ad service is
// reachable: every load answers no fill at once, unless a test called fillNextLoad(); such an ad,
// when shown, opens, grants its reward and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static boolean fillNext;

    private FullScreenContentCallback contentCallback;

    private RewardedAd() {}

    /** For a test: the next load gets an ad that rewards when shown. */
    public static void fillNextLoad() {
        fillNext = true;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (fillNext) {
            fillNext = false;
            callback.onAdLoaded(new RewardedAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setImmersiveMode(boolean immersive) {}

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = contentCallback;
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "";
            }
        });
        callback = contentCallback;
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
