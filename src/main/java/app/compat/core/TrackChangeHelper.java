/*
 * Sets whether a notification action needs device authentication and records a track's audio
 * channel count in a media metrics event.
 */
package app.compat.core;

import android.app.Notification;
import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {
    public static void setActionAuthRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
