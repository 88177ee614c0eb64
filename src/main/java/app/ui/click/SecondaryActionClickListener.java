/*
 * Handles a click by switching on actionId and casting the stored target to the type that id
 * expects. Id 0 opens a search ad's link through the dialog that owns its callback, 1 moves the
 * web page forward, 2 logs and closes a reward popup, and every other id passes target and view to
 * b_2.c. A target whose type does not match its id throws ClassCastException when clicked.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.ui.admob.SearchRectangleAdView;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.just.agentweb.AgentWeb;

import navigation.AppNavigationHelper;
import holder.FragmentHolder;
import analytics.Analytics;

/**
 * Shared click listener; {@code actionId} selects which kind of target is handled.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public SecondaryActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                SearchRectangleAdView adView = (SearchRectangleAdView) target;
                SearchRectangleAdView.AdClickCallback adClickCallback = adView.clickCallback;
                // Without a click callback, the click does nothing.
                if (adClickCallback != null) {
                    String packageName = adView.packageName;
                    String utmSource = adView.utmSource;
                    // The callback must be a FragmentHolder whose owner is a SearchTvDialog,
                    // otherwise these casts throw.
                    Fragment fragment = (SearchTvDialog) ((FragmentHolder) adClickCallback).owner;
                    SearchTvDialog instance = SearchTvDialog.instance;
                    // The link opens only while the fragment is attached, since requireActivity
                    // throws IllegalStateException on a detached fragment.
                    if (fragment.isAdded()) {
                        AppNavigationHelper.openAdLink(fragment.requireActivity(), packageName, utmSource);
                        break;
                    }
                }
                break;
            }
            case 1: {
                WebActivity activity = (WebActivity) target;
                Analytics.logEvent("web_bottom_btn_click", "forward");
                AgentWeb agentWeb = activity.agentWeb;
                // Going forward needs both a web view and history ahead of the current page;
                // otherwise only the event is logged.
                if (agentWeb != null && agentWeb.getWebCreator().getWebView().canGoForward()) {
                    activity.showErrorPage(false);
                    agentWeb.getWebCreator().getWebView().goForward();
                    break;
                }
                break;
            }
            case 2:
                RewardDialog dialog = (RewardDialog) target;
                Analytics.logEvent("reward_ad_popup", "close");
                dialog.dismiss();
                break;
            default:
                // Ids 3 and up, and any negative id, reach here.
                com.vungle.ads.b_2.c((com.vungle.ads.b_2) target, v);
                break;
        }
    }
}
