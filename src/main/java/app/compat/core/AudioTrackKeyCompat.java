/*
 * Thin static wrappers over audio track, key generation, notification and text layout builders;
 * each forwards its arguments to a single platform call.
 */
package app.compat.core;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.media.AudioTrack;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

import java.nio.ByteBuffer;

public final class AudioTrackKeyCompat {

    public static int writeAudio(AudioTrack track, ByteBuffer buffer, int sizeInBytes,
                                 long timestamp) {
        // Non-blocking mode returns at once, so the result can be fewer bytes than sizeInBytes, or
        // a negative error code; callers must handle the rest.
        return track.write(buffer, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static KeyGenParameterSpec.Builder setDefaultKeySize(KeyGenParameterSpec.Builder builder) {
        // The key size is given in bits.
        return builder.setKeySize(256);
    }

    public static void setSmallIcon(Notification.Builder builder, Icon icon) {
        builder.setSmallIcon(icon);
    }

    public static void setLineSpacing(StaticLayout.Builder builder,
                                      float spacingMult, float spacingAdd) {
        builder.setLineSpacing(spacingMult, spacingAdd);
    }
}
