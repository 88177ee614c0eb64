/*
 * Tags a notification action builder with a semantic action code for the system.
 */
package app.compat.core;

import android.app.Notification;

public final class NotificationSemanticHelper {
    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
