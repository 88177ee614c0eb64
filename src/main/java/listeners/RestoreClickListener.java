/*
 * Restore button handler: each click calls refresh on the single BillingPayManagerProxy instance,
 * which asks again for the purchases the user owns, so repeated clicks each start a new refresh.
 */
package listeners;

import android.view.View;

import billing.pay.BillingPayManagerProxy;

import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;

/** The subscription screen's "restore": asks Play again for the purchases the user owns. */
public final class RestoreClickListener implements View.OnClickListener {
    public final SubActivity activity;
    public final int kind;

    public RestoreClickListener(SubActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BillingPayManagerProxy.Holder.INSTANCE.refresh();
    }
}
