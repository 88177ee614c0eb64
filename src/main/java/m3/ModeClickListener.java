/*
 * Click handler on the remote screen: in mode 1 it records a volume-down event for web or video
 * casts and steps the shared volume level down through the cast session's volume control.
 */
package m3;

import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;

import app.remote.CastSession;
import app.stats.ControlTracker;
import app.util.Session;

/**
 * The remote screen's cross-pad "down" arm (mode 1): lowers the cast volume by 0.01, the
 * counterpart of the "up" arm (ButtonClickListener mode 0).
 */
public final class ModeClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ModeClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // Only cast types 4 and 2 are tracked; other types still change the volume.
            int castType = ((CastControlActivity) target).castType;
            if (castType == 4) {
                ControlTracker.trackWebAction("volume_down");
            } else if (castType == 2) {
                ControlTracker.trackVideoAction("volume_down");
            }
            // With no volume control the stored level stays unchanged. For example, 0.30 becomes
            // 0.29 and is sent as the new volume.
            if (CastSession.volumeControl != null) {
                // Floor 0: 0.005 becomes 0.
                Session.minRatio = Math.max(0.0f, Session.minRatio - 0.01f);
                CastSession.volumeControl.setVolume(Session.minRatio, null);
            }
        }
    }
}
