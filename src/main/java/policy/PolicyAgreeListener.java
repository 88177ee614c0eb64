/*
 * Dialog button listener that destroys the policy WebView whatever button index it receives; the
 * view must not be used afterwards.
 */
package policy;

import android.content.DialogInterface;

/**
 * The policy dialog's close button: the page is released with the dialog.
 */
public final class PolicyAgreeListener implements DialogInterface.OnClickListener {
    public final PolicyContext policyContext;

    public PolicyAgreeListener(PolicyContext policyContext) {
        this.policyContext = policyContext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        policyContext.destroy();
    }
}
