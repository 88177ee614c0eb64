/*
 * Routes a view click to one of three handlers chosen by kind. Kinds 0 and 2 (and any other value)
 * forward to ad SDK helpers. Kind 1 is the rewind button of a cast control screen: it logs the
 * action, then asks the active media session for the current position.
 */
package app.adapter;

import android.view.View;

import app.callbacks.RewindPositionListener;
import app.stats.ControlTracker;
import app.remote.CastSession;
import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.connectsdk.service.capability.MediaControl;
import com.inmobi.media.u7_2;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.y4.b((com.applovin.impl.y4) target, v);
                break;
            case 1:
                CastControlActivity sp = (CastControlActivity) target;
                // castType 4 is logged as a web action and 2 as a video action; any other value
                // logs nothing but still attempts the rewind.
                int i = sp.castType;
                if (i == 4) {
                    ControlTracker.trackWebAction("rewind");
                } else if (i == 2) {
                    ControlTracker.trackVideoAction("rewind");
                }
                // Both a connected device and its media control are needed; if either is null, the
                // click only does the tracking step.
                if (CastSession.device != null) {
                    MediaControl mediaControl = CastSession.mediaControl;
                    if (mediaControl != null) {
                        // No seek happens here: the position is requested asynchronously and
                        // RewindPositionListener handles the result.
                        mediaControl.getPosition(new RewindPositionListener());
                    }
                }
                break;
            default:
                u7_2.a((u7_2) target, v);
                break;
        }
    }
}
