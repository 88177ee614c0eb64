/*
 * Dialog button listener that destroys the policy WebView it was built with, whichever button
 * index it receives; after that the view must not be loaded or shown again.
 */
package policy;

import android.content.DialogInterface;

/**
 * The policy dialog's negative listener: it releases the page. The More screen's dialog has no
 * negative button, so nothing calls it there.
 */
public final class PolicyDisagreeListener implements DialogInterface.OnClickListener {
    public final PolicyContext policyContext;

    public PolicyDisagreeListener(PolicyContext policyContext) {
        this.policyContext = policyContext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        policyContext.destroy();
    }
}
