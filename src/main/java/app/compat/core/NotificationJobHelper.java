/*
 * Static forwarders that create the remote display notification channel, enqueue work for a job
 * and seek a media player.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.media.MediaPlayer;

public final class NotificationJobHelper {
    public static NotificationChannel createRemoteDisplayChannel(String name) {
        // Importance 2 is IMPORTANCE_LOW.
        return new NotificationChannel("cast_remote_display_local_service", name, 2);
    }

    public static void enqueueWorkItem(JobScheduler jobScheduler, JobInfo info, JobWorkItem workItem) {
        jobScheduler.enqueue(info, workItem);
    }

    public static void seekPlayerToClosest(MediaPlayer mediaPlayer, long timeMs) {
        // Mode 3 is SEEK_CLOSEST, which may land between sync frames.
        mediaPlayer.seekTo(timeMs, 3);
    }
}
