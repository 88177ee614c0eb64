/*
 * Click handler that opens the subscription activity from the reward dialog with the "function"
 * extra set to true, then dismisses the dialog.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;

/**
 * The reward dialog's "get premium" (kind 3): the subscription page opens and the dialog closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // target must be a RewardDialog; any other object fails here with a ClassCastException.
        RewardDialog dialog = (RewardDialog) target;
        Intent intent = new Intent(dialog.requireContext(), SubActivity.class);
        intent.putExtra("function", true);
        // Started before dismiss, while the dialog fragment is still attached to its host.
        dialog.startActivity(intent);
        dialog.dismiss();
    }
}
