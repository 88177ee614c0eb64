/*
 * Reacts to rewarded-ad callbacks for a RewardDialog; only two of the callbacks do anything. When
 * the ad starts showing, it cancels the dialog's animator, shows the watch-ads group again, hides
 * the loading group and dismisses the dialog, which needs the dialog's binding to exist. When a
 * reward is earned, it logs an analytics event, copies the stored launch count into a permission
 * key and sets a flag, with the event value, key and flag all chosen by the dialog's source.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import ads.AdSettings;

import analytics.Analytics;

import android.view.View;

import base.AppContext;

import app.ads2.AdErrorInfo;

import prefs.PrefsUtil;

import adcore.Callback;

import events.RewardEvent;

public final class RewardDialogAdListener implements Callback {
    public final RewardDialog dialog;

    public RewardDialogAdListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onShowStarted(AdSettings settings) {
        if (dialog.animator != null) {
            dialog.animator.cancel();
        }
        dialog.binding.groupWatchAds.setVisibility(View.VISIBLE);
        dialog.binding.groupWatchAdsLoading.setVisibility(View.GONE);
        dialog.dismiss();
    }

    @Override
    public void onShowFailed(AdErrorInfo typeError) {
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onRewardEarned(RewardEvent event) {
        String source = dialog.source;
        // Calling equals on the literal keeps a null source from throwing; null or any other value
        // is treated as the mirror case.
        if ("watched_ads_for_screen".equals(source)) {
            Analytics.logEventWithValue("finish_reward_ad", "web_cast");
            AppContext context = AppContext.instance;
            // For example, with a stored launch count of 7, the "screen_permission" key is written
            // as 7.
            int launchCount = PrefsUtil.getInt(context, 0, "launcher_count");
            PrefsUtil.putInt(context, launchCount, "screen_permission");
            AppContext context2 = AppContext.instance;
            PrefsUtil.setFlag(context2, "watched_ads_for_screen");
        } else {
            Analytics.logEventWithValue("finish_reward_ad", "screen_mirror");
            AppContext context = AppContext.instance;
            int launchCount = PrefsUtil.getInt(context, 0, "launcher_count");
            PrefsUtil.putInt(context, launchCount, "mirror_permission");
            AppContext context2 = AppContext.instance;
            PrefsUtil.setFlag(context2, "watched_ads_for_mirror");
        }

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onFinished(boolean hasReward) {

    }
}
