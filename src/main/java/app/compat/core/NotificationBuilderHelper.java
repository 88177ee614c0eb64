/*
 * Static forwarders that build a notification on a channel, fetch the offline channel, wrap an
 * intent as job work, register a receiver, clip a canvas and create a symbolic link.
 */
package app.compat.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class NotificationBuilderHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // Uses the same id that NotificationChannelFactory.createOfflineChannel creates.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED, so other apps cannot send to receiver.
        context.registerReceiver(receiver, filter, 4);
    }

    public static void clipCanvasOut(Canvas canvas, RectF rect) {
        // Removes rect from the clip, so later drawing skips that area.
        canvas.clipOutRect(rect);
    }

    public static void createSymlink(Path link, Path target, FileAttribute[] attrs) throws IOException {
        // Throws if link already exists; attrs are applied to the link as it is created.
        Files.createSymbolicLink(link, target, attrs);
    }
}
