/*
 * One click listener class serves two browser buttons, chosen by mode. Both modes cast target to
 * WebActivity, so it must be one; any other mode ignores the click.
 */
package buttons;

import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.just.agentweb.AgentWeb;

import analytics.Analytics;

/**
 * Browser bottom-bar click handler. Mode 1 is "last": one page back in the WebView's history.
 * Mode 2 is "home": the page the browser was opened on is loaded again and the history before it
 * is cleared on the next history update.
 */
public final class LastButtonListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public LastButtonListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1: {
                // If target is not a WebActivity, this throws ClassCastException when the button
                // is clicked.
                WebActivity activity = (WebActivity) target;
                Analytics.logEvent("web_bottom_btn_click", "back");
                AgentWeb agentWeb = activity.agentWeb;
                // Back happens only when history allows it; the event is logged either way.
                if (agentWeb != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                    activity.showErrorPage(false);
                    agentWeb.getWebCreator().getWebView().goBack();
                }
                break;
            }
            case 2: {
                WebActivity activity = (WebActivity) target;
                // The flag is set before loadUrl, so it is already true when the reload updates
                // the history.
                activity.shouldClearHistory = true;
                activity.loadUrl(activity.url);
                break;
            }
            default:
                break;
        }
    }
}
