/*
 * Groups three unrelated one-line platform calls: an audio focus request builder, a notification
 * channel setter, and a reset of the bitmap decode color space.
 */
package app.compat.core;

import android.app.Notification;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;

public final class AudioFocusCompat {

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null is the field's default value, so this undoes any earlier color space choice.
        options.inPreferredColorSpace = null;
    }
}
