/*
 * Creates a messaging style from a title string and sets a toolbar's start title margin to zero.
 */
package app.compat.core;

import android.app.Notification;
import android.widget.Toolbar;

public final class ToolbarMessagingCompat {

    public static Notification.MessagingStyle newMessagingStyleFromTitle(CharSequence title) {
        return new Notification.MessagingStyle(title);
    }

    public static void setTitleMarginStartZero(Toolbar toolbar) {
        // The margin is in pixels.
        toolbar.setTitleMarginStart(0);
    }
}
