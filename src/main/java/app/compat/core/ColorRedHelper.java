/*
 * Static forwarders that read a Color's red component, look up or create notification channels by
 * fixed id, mark a notification colorized and set a configuration's color mode; prepareNoOpColor
 * does nothing.
 */
package app.compat.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Color;

public final class ColorRedHelper {
    public static float getRedComponent(Color color) {
        return color.getComponent(0);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Uses the same id that ColorGreenHelper.createAvailabilityChannel creates.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Importance 3 is IMPORTANCE_DEFAULT; ColorBlueHelper looks up this id.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void prepareNoOpColor() {
    }

    public static void setColorized(Notification.Builder builder, boolean colorized) {
        builder.setColorized(colorized);
    }

    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }
}
