/*
 * Static forwarders that hide a notification channel's badge, seek a media player and enable a
 * StrictMode check.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.media.MediaPlayer;
import android.os.StrictMode;

public final class ChannelBadgeHelper {
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void seekPlayerToClosestSync(MediaPlayer mediaPlayer, long timeMs) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC, the sync frame nearest timeMs.
        mediaPlayer.seekTo(timeMs, 2);
    }

    public static void detectUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
