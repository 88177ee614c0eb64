/*
 * Static helpers for notification channels, group alert behavior, historic messages, exported
 * receiver registration, and audio focus on a VideoPlayerView; none of them keeps state between
 * calls.
 */
package app.compat.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class NotificationChannelCompat {

    public static NotificationChannel createNotificationChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        // behavior is passed through as is; no range check happens here.
        builder.setGroupAlertBehavior(behavior);
    }

    public static void addHistoricMessage(Notification.MessagingStyle style,
                                          Notification.MessagingStyle.Message message) {
        // Historic messages give context for replies but are not shown in the notification itself.
        style.addHistoricMessage(message);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter) {
        // The exported flag lets matching broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void requestAudioFocusNone(VideoPlayerView view) {
        // Compare requestAudioFocusGain in TextViewAudioCompat, which passes a transient gain
        // instead of none.
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
