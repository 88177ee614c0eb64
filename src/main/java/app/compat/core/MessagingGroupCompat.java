/*
 * Marks a messaging style as a group conversation or a one-to-one conversation.
 */
package app.compat.core;

import android.app.Notification;

public final class MessagingGroupCompat {

    public static void setGroupConversation(Notification.MessagingStyle style, boolean isGroup) {
        style.setGroupConversation(isGroup);
    }
}
