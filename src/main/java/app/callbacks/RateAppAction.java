/*
 * Acts on the rate prompt: cancelling does nothing, while confirming marks the app as rated, opens
 * the store page and closes the shared ProgressDialog.
 */
package app.callbacks;

import android.app.Dialog;

import com.beldezo.chromecast.remotecontrol.ui.aty.BaseActivity;

import dialogs.ProgressDialog;
import navigation.AppNavigationHelper;
import prefs.PrefsUtil;

public final class RateAppAction implements ProgressDialog.Callback {
    public final BaseActivity activity;

    public RateAppAction(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onRateConfirmed() {
        BaseActivity baseActivity = this.activity;
        PrefsUtil.setFlag(baseActivity, "is_already_rated");
        AppNavigationHelper.openMarket(baseActivity);
        Dialog dialog = ProgressDialog.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                ProgressDialog.dialog.dismiss();
            }
            // The static reference is cleared whether or not the dialog was still showing, so a
            // later prompt starts from null.
            ProgressDialog.dialog = null;
        }
    }
}
