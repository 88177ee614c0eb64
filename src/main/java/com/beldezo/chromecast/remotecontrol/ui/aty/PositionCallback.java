/*
 * Receives the playback position in milliseconds and, on the UI thread, shows it in
 * CastControlActivity's elapsed-time label and progress bar, whose maximum DurationCallback sets
 * in the same unit.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import task.dispatch.DispatchRunnable;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.MainHandler;
import util.TimeFormat;

public final class PositionCallback implements MediaControl.PositionListener {
    public final CastControlActivity activity;

    public PositionCallback(CastControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Long position = (Long) obj;
        DispatchRunnable runnable = new DispatchRunnable(2, this, position);
        activity.runOnUiThread(runnable);
        // After each position result, a further runnable is posted to MainHandler to run 500 ms
        // later.
        MainHandler.get().postDelayed(new app.compat.core.DispatchRunnable(this, 3), 500);
    }

    public static void updatePosition(PositionCallback callback, Long l) {
        long position = l;
        CastControlActivity activity = callback.activity;
        activity.mSchedule.setText(TimeFormat.format(position));
        // The position is not rounded; for example 65400 sets progress 65400 against a maximum
        // such as 125000.
        activity.mProgressBar.setProgress((int) position);
    }

    @Override
    public final void onError(ServiceCommandError error) {
    }
}
