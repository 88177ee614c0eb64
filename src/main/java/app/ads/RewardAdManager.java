/*
 * Forwards reward-dialog show requests to the shared RewardedAdProvider instance.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialogAdListener;

import ads.AdSlot;
import app.ads.rewarded.RewardedAdProvider;

/**
 * The reward dialog's entry to the rewarded ads.
 */
public final class RewardAdManager {
    public static RewardAdManager instance;

    public void show(FragmentActivity activity, AdSlot adUnit, RewardDialogAdListener listener) {
        // RewardedAdProvider.instance must already be set, or this call throws a
        // NullPointerException.
        RewardedAdProvider.instance.showRewardAd(activity, adUnit, listener);
    }
}
