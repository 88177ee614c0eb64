/*
 * Sets the custom RemoteViews a Notification.Builder uses for its collapsed content.
 */
package app.compat.core;

import android.app.Notification;
import android.widget.RemoteViews;

public final class NotificationCustomViewHelper {
    public static void setCustomContentView(Notification.Builder builder, RemoteViews contentView) {
        builder.setCustomContentView(contentView);
    }
}
