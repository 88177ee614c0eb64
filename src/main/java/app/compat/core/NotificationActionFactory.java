/*
 * Starts a notification action builder from an icon, a title and the PendingIntent that is fired
 * when the action is tapped.
 */
package app.compat.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public final class NotificationActionFactory {
    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }
}
