/*
 * Attaches data of the given MIME type at uri to a MessagingStyle message.
 */
package app.compat.core;

import android.app.Notification;
import android.net.Uri;

public final class MessageDataHelper {
    public static void setMessageData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
        message.setData(mimeType, uri);
    }
}
