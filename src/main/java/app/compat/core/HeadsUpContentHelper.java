/*
 * Sets the custom RemoteViews a Notification.Builder shows when the notification appears heads-up.
 */
package app.compat.core;

import android.app.Notification;
import android.widget.RemoteViews;

public final class HeadsUpContentHelper {
    public static void setCustomHeadsUpView(Notification.Builder builder, RemoteViews headsUpContentView) {
        builder.setCustomHeadsUpContentView(headsUpContentView);
    }
}
