/*
 * Static forwarders that clear a bitmap option, seek a media player, turn off WebView Safe
 * Browsing and set preset text auto-size steps; prepareNoOp does nothing.
 */
package app.compat.core;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.webkit.WebSettings;
import android.widget.TextView;

public final class MediaPlayerWebHelper {
    public static void prepareNoOp() {
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void seekPlayerToNextSync(MediaPlayer mediaPlayer, long timeMs) {
        // Mode 1 is SEEK_NEXT_SYNC.
        mediaPlayer.seekTo(timeMs, 1);
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes) {
        // Unit 0 means the preset sizes are in pixels.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }
}
