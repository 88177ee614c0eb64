/*
 * Receives the media duration in milliseconds and, on the UI thread, sizes CastControlActivity's
 * progress bar and sets its duration label.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import util.TimeFormat;

public final class DurationCallback implements MediaControl.DurationListener {
    public final CastControlActivity activity;

    public DurationCallback(CastControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Long duration = (Long) obj;
        // The activity's views are touched only through runOnUiThread, with the duration carried
        // in the posted runnable.
        h1.UiRunnable runnable = new h1.UiRunnable(5, this, duration);
        activity.runOnUiThread(runnable);
    }

    public static void updateDuration(DurationCallback callback, Long l) {
        // Truncates to whole seconds; for example 125678 becomes 125000, which becomes the
        // progress bar maximum in milliseconds.
        long longValue = l / 1000L * 1000L;
        CastControlActivity activity = callback.activity;
        activity.mProgressBar.setMax((int) longValue);
        activity.mDuration.setText(TimeFormat.format((int) longValue));
    }

    @Override
    public final void onError(ServiceCommandError error) {
    }
}
