/*
 * Handles the reply to the position query made by CastFragment's forward button for video, sending
 * the seek or the fallback through CastSession's shared media control.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import cast.ui.MediaPlayRunnable;
import app.remote.CastSession;
import app.remote.MainHandler;

// Skips ten seconds ahead; falls back to fast-forward when the position can't be read
public final class PositionSeekListener implements MediaControl.PositionListener {

    @Override
    public void onSuccess(Long object) {
        final long positionMillis = object;
        // Position and target are in milliseconds, so at 65,000 the receiver is asked to go to
        // 75,000.
        CastSession.mediaControl.seek(positionMillis + 10_000L, null);
    }

    @Override
    public void onError(ServiceCommandError error) {
        CastSession.mediaControl.fastForward(null);
        MainHandler.get().postDelayed(new MediaPlayRunnable(0), 3_000L);
    }
}
