/*
 * Resumes playback on the shared cast media control when one is present; RewindPositionListener
 * posts it after a rewind.
 */
package app.callbacks;

import com.connectsdk.service.capability.MediaControl;

import app.remote.CastSession;

public final class PlayRunnable implements Runnable {
    @Override
    public final void run() {
        MediaControl mediaControl = CastSession.mediaControl;
        if (mediaControl != null) {
            mediaControl.play(null);
        }
    }
}
