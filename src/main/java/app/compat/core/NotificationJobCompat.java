/*
 * Forwards single settings to notification, job, media metrics event and content info builders.
 */
package app.compat.core;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;

public final class NotificationJobCompat {

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    public static void setExpedited(android.app.job.JobInfo.Builder builder) {
        // Always marks the job expedited; there is no way to pass false.
        builder.setExpedited(true);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int hz) {
        // hz is passed through unchecked.
        builder.setAudioSampleRate(hz);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
