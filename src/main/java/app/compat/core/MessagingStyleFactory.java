/*
 * Creates a MessagingStyle message from text, a timestamp and a CharSequence sender name.
 */
package app.compat.core;

import android.app.Notification;

public final class MessagingStyleFactory {
    public static Notification.MessagingStyle.Message createMessagingMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
