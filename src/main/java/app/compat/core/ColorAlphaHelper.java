/*
 * Static forwarders that read a Color's alpha, create a notification channel and query a
 * broadcast; prepareNoOpHelper does nothing.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;

public final class ColorAlphaHelper {
    public static float getAlphaComponent(Color color) {
        return color.getComponent(3);
    }

    public static NotificationChannel createChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static Intent registerReceiver(Context context, IntentFilter filter) {
        // A null receiver registers nothing and returns the current sticky Intent matching filter,
        // or null if there is none; flag 4 is RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, filter, 4);
    }

    public static void prepareNoOpHelper() {
    }
}
