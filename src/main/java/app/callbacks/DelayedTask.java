/*
 * Runnable whose mode picks one deferred action: mode 0 resumes playback through
 * CastSession.mediaControl if one exists, mode 1 calls InMobiSdk.b(), and any other mode runs
 * SdkStartup.init(). FastForwardPositionListener posts mode 0 three seconds after a fast-forward.
 */
package app.callbacks;

import com.connectsdk.service.capability.MediaControl;
import com.inmobi.sdk.InMobiSdk;

import app.remote.CastSession;
import app.startup.SdkStartup;

public final class DelayedTask implements Runnable {

    public final int mode;

    public DelayedTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaControl mediaControl = CastSession.mediaControl;
                if (mediaControl != null) {
                    mediaControl.play(null);
                    return;
                }
                return;
            case 1:
                InMobiSdk.b();
                return;
            default:
                SdkStartup.init();
                return;
        }
    }
}
