/*
 * Runs one of two actions chosen by kind: kind 0 resumes playback on the current cast session when
 * a media control exists and the device reports the "MediaControl.Play" capability; any other kind
 * calls o3_2.E().
 */
package cast.ui;

import com.inmobi.media.o3_2;

import app.remote.CastSession;

public final class MediaPlayRunnable implements Runnable {
    public final int kind;

    public MediaPlayRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (CastSession.mediaControl != null && CastSession.device.hasCapability("MediaControl.Play")) {
                    CastSession.mediaControl.play(null);
                }
                return;
            default:
                o3_2.E();
                return;
        }
    }
}
