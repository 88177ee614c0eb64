/*
 * Handles a click by switching on actionId and casting the stored target to the type that id
 * expects. Id 0 opens an ad banner's link, 1 reloads the web page, 2 confirms a rate prompt and
 * closes its dialog, and 3 passes target and view to b_2.d. Any other id runs a callback with its
 * own argument. A target whose type does not match its id throws ClassCastException when clicked.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.just.agentweb.AgentWeb;

import navigation.AppNavigationHelper;
import dialogs.ProgressDialog;
import callbacks.ActionCallback;
import analytics.Analytics;

/**
 * Shared click listener; {@code actionId} selects which kind of target is handled.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                PushAdsBannerType banner = (PushAdsBannerType) target;
                // The banner's context must be an Activity, as this cast requires.
                AppNavigationHelper.openAdLink((Activity) banner.getContext(), banner.packageName, banner.utmSource);
                break;
            }
            case 1: {
                WebActivity activity = (WebActivity) target;
                Analytics.logEvent("web_bottom_btn_click", "refresh");
                AgentWeb agentWeb = activity.agentWeb;
                // When agentWeb is still null, the click only logs the event.
                if (agentWeb != null) {
                    activity.showErrorPage(false);
                    agentWeb.getWebCreator().getWebView().reload();
                }
                break;
            }
            case 2: {
                ProgressDialog progressDialog = (ProgressDialog) target;
                if (progressDialog.action != null) {
                    progressDialog.action.onRateConfirmed();
                }
                // The dialog is dismissed even when no action is set.
                progressDialog.dismiss();
                break;
            }
            case 3: {
                com.vungle.ads.b_2.d((com.vungle.ads.b_2) target, v);
                break;
            }
            default:
                // Every id above 3, and any negative id, lands here, so the target must be an
                // ActionCallback.
                ActionCallback action = (ActionCallback) target;
                action.call(action.argument);
                break;
        }
    }
}
