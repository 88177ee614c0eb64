/*
 * Groups a hand pointer icon lookup, notification reply history, a conversation title, and shared
 * preferences deletion.
 */
package app.compat.core;

import android.app.Notification;
import android.content.Context;
import android.view.PointerIcon;

public final class PointerRemoteInputCompat {

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void setInputHistory(Notification.Builder builder, CharSequence[] choices) {
        builder.setRemoteInputHistory(choices);
    }

    public static void setConversationName(Notification.MessagingStyle style, CharSequence name) {
        // This sets the conversation title shown on the style.
        style.setConversationTitle(name);
    }

    public static void deletePrefs(Context context, String name) {
        // Deletes the named preferences file; the boolean result is dropped.
        context.deleteSharedPreferences(name);
    }
}
