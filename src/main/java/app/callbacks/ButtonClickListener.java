/*
 * Handles three kinds of button clicks, chosen by mode, and casts target to the object each mode
 * expects. Mode 0 raises cast volume for a CastControlActivity. Mode 1 gates the web cast button
 * behind a use counter and premium or ad checks. Any other mode starts a reward ad from a
 * RewardDialog. Mode 0 reads and writes the shared Session.minRatio and CastSession.volumeControl,
 * mode 1 keeps its counters in PrefsUtil, and the default branch replaces the dialog's spinner
 * animator before handing the dialog to RewardAdManager.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.databinding.DialogRewardBinding;
import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialogAdListener;

import app.ads.RewardAdManager;
import analytics.Analytics;
import adunits.AdUnitIds;
import prefs.PrefsUtil;
import app.remote.CastSession;
import app.stats.ControlTracker;
import app.util.Session;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; a target whose class does not match the mode's cast fails
     * with ClassCastException on the first click.
     */
    public final int mode;
    public final Object target;

    public ButtonClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        ObjectAnimator objectAnimator = null;
        switch (mode) {
            case 0:
                CastControlActivity castControlActivity = (CastControlActivity) this.target;
                int castType = castControlActivity.castType;
                // Only cast types 4 and 2 are tracked, as web and video actions; other types still
                // get the volume change below.
                if (castType == 4) {
                    ControlTracker.trackWebAction("volume_up");
                } else if (castType == 2) {
                    ControlTracker.trackVideoAction("volume_up");
                }
                if (CastSession.volumeControl != null) {
                    // Each click adds 0.01 and caps the result at 1.0, so 0.995 becomes 1.0 and
                    // later clicks keep it there. The stored ratio changes only when a volume
                    // control exists, so clicks without a session do nothing.
                    float min = Math.min(1.0f, Session.minRatio + 0.01f);
                    Session.minRatio = min;
                    CastSession.volumeControl.setVolume(min, null);
                    return;
                }
                return;
            case 1:
                WebActivity webActivity = (WebActivity) this.target;
                Analytics.logEvent("web_bottom_btn_click", "cast");
                Context applicationContext = webActivity.getApplicationContext();
                int useCount = PrefsUtil.getInt(applicationContext, 0, "screen_use_count");
                // The count goes up before the premium check, so premium users advance it too.
                // Starting from the default 0, the first two clicks store 1 and 2 and cast
                // directly, and the third stores 3 and reaches the gate below.
                PrefsUtil.putInt(applicationContext, useCount + 1, "screen_use_count");
                if (BaseApplication.isPremium()) {
                    webActivity.castFirstResult();
                    return;
                }
                Context launchContext = webActivity.getApplicationContext();
                int launcherCount = PrefsUtil.getInt(launchContext, 0, "launcher_count");
                // Free users must watch an ad or subscribe once the free casts are used up
                if (PrefsUtil.getInt(launchContext, 0, "screen_permission") != launcherCount
                        && PrefsUtil.getInt(launchContext, 0, "screen_use_count") >= 3) {
                    Context countContext = webActivity.getApplicationContext();
                    if (PrefsUtil.getInt(countContext, 0, "screen_use_count") >= 3) {
                        // Users who already watched an ad for this feature are offered the reward
                        // dialog again; everyone else goes to the subscription screen, whose
                        // result comes back through premiumLauncher.
                        if (PrefsUtil.getFlag(webActivity, "watched_ads_for_screen")) {
                            webActivity.showRewardDialog("watched_ads_for_screen");
                            return;
                        }
                        Analytics.logEvent("enter_premium_page", "click_cast");
                        Intent intent = new Intent(webActivity.getApplicationContext(), SubActivity.class);
                        intent.putExtra("function", true);
                        webActivity.premiumLauncher.launch(intent);
                    }
                    return;
                }
                webActivity.castFirstResult();
                return;
            default:
                RewardDialog rewardDialog = (RewardDialog) this.target;
                DialogRewardBinding dialogRewardBinding = rewardDialog.binding;
                // Swaps the watch-ads button for the loading group so the user sees progress while
                // the ad loads.
                dialogRewardBinding.groupWatchAdsLoading.setVisibility(View.VISIBLE);
                dialogRewardBinding.groupWatchAds.setVisibility(View.GONE);
                Animator animator = rewardDialog.animator;
                // Cancels any earlier spinner so repeated clicks do not leave two animators
                // rotating the same view.
                if (animator != null) {
                    animator.cancel();
                }
                View loadingView = dialogRewardBinding.imgRewardDialogWatchAdsLoading;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(loadingView, "rotation", new float[]{0.0f, 360.0f});
                if (ofFloat != null) {
                    // One full turn every 1500 ms, repeated without end (repeat count -1) and
                    // restarting from 0 each cycle, with a linear interpolator so the spin has no
                    // easing pauses.
                    ofFloat.setDuration(1500);
                    ofFloat.setRepeatCount(-1);
                    ofFloat.setRepeatMode(1);
                    ofFloat.setInterpolator(new LinearInterpolator());
                    ofFloat.start();
                    objectAnimator = ofFloat;
                }
                // Keeps the new animator on the dialog so the next click can cancel it.
                rewardDialog.animator = objectAnimator;
                Analytics.logEvent("reward_ad_popup", "watch_ads");
                // Lazily create the shared reward ad manager
                if (RewardAdManager.instance == null) {
                    synchronized (RewardAdManager.class) {
                        if (RewardAdManager.instance == null) {
                            RewardAdManager.instance = new RewardAdManager();
                        }
                    }
                }
                // RewardDialogAdListener is given the dialog so the ad's outcome can act on it.
                RewardAdManager.instance.show(rewardDialog.requireActivity(), AdUnitIds.reward, new RewardDialogAdListener(rewardDialog));
                return;
        }
    }
}
