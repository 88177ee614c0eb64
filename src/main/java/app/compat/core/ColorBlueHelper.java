/*
 * Reads a Color's component at index 2 and looks up the channel whose fixed id is the one
 * ColorRedHelper.createFcmFallbackChannel creates.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class ColorBlueHelper {
    public static float getBlueComponent(Color color) {
        return color.getComponent(2);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
