/*
 * Generic ad source whose showRewardAd shows the slot's ad from the given activity and reports the
 * outcome to the callback.
 */
package reward;

import androidx.fragment.app.FragmentActivity;

import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialogAdListener;

import ads.AdSlot;

/**
 * Shows rewarded ads for the reward dialog.
 */
public interface RewardAdSource<I, LC, R> {
    void showRewardAd(FragmentActivity activity, AdSlot adUnit, RewardDialogAdListener callback);
}
