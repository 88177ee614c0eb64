/*
 * Creates notification channels with fixed ids and names, and channel groups from a caller's id
 * and name.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

public final class NotificationChannelFactory {
    public static NotificationChannel createCastMediaChannel() {
        // Importance 2 is IMPORTANCE_LOW.
        return new NotificationChannel("cast_media_notification", "Cast", 2);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // Shares its id with the lookup in NotificationBuilderHelper.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannelGroup createChannelGroup(String groupId, CharSequence groupName) {
        return new NotificationChannelGroup(groupId, groupName);
    }
}
