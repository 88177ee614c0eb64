/*
 * Finishes a rewarded show that was waiting for its ad to load. Each load result first checks the
 * manager's pendingRequest and acts only when one with showWhenLoaded is pending, clearing it so
 * that just one result is handled. It then closes the request's dialog and either shows the loaded
 * RewardedAd through the manager as a RewardedAdProvider, or reports a failed show to the
 * callback.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialogAdListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;

import ads.AdSettings;
import adcore.AdCallback;
import adcore.Callback;
import reward.RewardShowRequest;
import app.ads.rewarded.RewardedAdHolder;
import app.ads.rewarded.RewardedAdProvider;

public final class RewardDismissListener implements AdCallback {

    public final Activity activity;
    public final RewardShowRequest dialogHolder;
    public final RewardAdManager manager;
    public final Callback callback;

    /**
     * The callback comes in as a RewardDialogAdListener and is kept as a Callback; the activity is
     * held strongly until the show.
     */
    public RewardDismissListener(RewardAdManager manager, RewardShowRequest dialogHolder, RewardDialogAdListener callback, Activity activity) {
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdErrorInfo failure) {
        if (manager.pendingRequest == null || !manager.pendingRequest.showWhenLoaded) {
            return;
        }
        manager.pendingRequest = null;
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            try {
                Context context = dialog.getContext();
                // Only a dialog still on screen is touched; exceptions from getContext, isShowing
                // or dismiss are printed and swallowed, so the callback is still reached.
                if (dialogHolder.dialog.isShowing()) {
                    // A restricted context cannot dismiss; let the user close the dialog instead.
                    if (context != null && !context.isRestricted()) {
                        dialogHolder.dialog.dismiss();
                    } else {
                        dialogHolder.dialog.setCancelable(true);
                        dialogHolder.dialog.setCanceledOnTouchOutside(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            // A load failure is reported as a show failure with a null error, followed by
            // onFinished(false).
            callback.onShowFailed(null);
            callback.onFinished(false);
        }
    }

    @Override
    public final void onLoaded(AdSettings adInfo) {
        final AdSettings rewardInfo = (AdSettings) adInfo;
        if (manager.pendingRequest == null || !manager.pendingRequest.showWhenLoaded) {
            return;
        }
        manager.pendingRequest = null;
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            try {
                Context context = dialog.getContext();
                if (dialog.isShowing()) {
                    if (context != null && !context.isRestricted()) {
                        dialog.dismiss();
                    } else {
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rewardInfo != null) {
            // adInfo must be a RewardedAdHolder; any other AdSettings type throws
            // ClassCastException here, outside the try block.
            RewardedAd rewardedAd = ((RewardedAdHolder) rewardInfo).rewardedAd;
            if (rewardedAd != null) {
                final RewardedAdProvider p = (RewardedAdProvider) manager;
                final Callback callback2 = (Callback) callback;
                WeakReference<Activity> wrActivity = new WeakReference<>(activity);
                // A missing activity is reported as a failed show instead of being attempted.
                if (wrActivity.get() == null) {
                    if (callback2 != null) {
                        callback2.onShowFailed(null);
                        callback2.onFinished(false);
                    }
                    return;
                }
                p.showAd(activity, rewardedAd, dialogHolder, callback2);
                return;
            }
        }
        // A null ad, or a holder with no RewardedAd, ends as a failed show, the same as a load
        // failure.
        if (callback != null) {
            callback.onShowFailed(null);
            callback.onFinished(false);
        }
    }
}
