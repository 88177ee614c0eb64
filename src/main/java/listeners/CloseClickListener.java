/*
 * Close button handler of the subscription activity: it sets result 9999 only when the activity
 * was opened in function mode, then finishes the activity.
 */
package listeners;

import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;

/**
 * The subscription screen's close button. Opened from a feature's gate ("function"), closing it
 * answers 9999, which the gate's result handler (MultiCallback) takes as "watch an ad instead".
 */
public final class CloseClickListener implements View.OnClickListener {
    public final SubActivity activity;
    public final int kind;

    public CloseClickListener(SubActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Without function mode no result is set, so the caller receives the default cancelled
        // result.
        if (activity.functionEnabled) {
            activity.setResult(9999);
        }
        activity.finish();
    }
}
