/*
 * Appends one message to a messaging notification style, changing the style in place.
 */
package app.compat.core;

import android.app.Notification;

public final class MessagingStyleCompat {

    public static void addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        style.addMessage(message);
    }
}
