/*
 * Static forwarders that create a notification channel and an audio focus builder, clear a bitmap
 * option, seek a media player and configure uniform text auto-sizing.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.widget.TextView;

public final class MediaPlayerHelper {
    public static NotificationChannel createHighImportanceChannel(String id, CharSequence name) {
        // Importance 3 is IMPORTANCE_DEFAULT.
        return new NotificationChannel(id, name, 3);
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder(AudioFocusRequest request) {
        // Starts the builder from the settings of an existing request.
        return new AudioFocusRequest.Builder(request);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void seekPlayerToPreviousSync(MediaPlayer mediaPlayer, long timeMs) {
        // Mode 0 is SEEK_PREVIOUS_SYNC.
        mediaPlayer.seekTo(timeMs, 0);
    }

    public static void setAutoSizeUniform(TextView textView, int minTextSize, int maxTextSize, int granularity) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so all three sizes are in pixels.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, granularity, 0);
    }
}
