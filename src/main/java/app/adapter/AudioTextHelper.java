/*
 * Static wrappers that set an audio fallback mode on PlaybackParams and a text direction on a
 * StaticLayout builder.
 */
package app.adapter;

import android.media.PlaybackParams;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class AudioTextHelper {
    public static PlaybackParams setAudioFallbackMode(PlaybackParams playbackParams) {
        // 2 is PlaybackParams.AUDIO_FALLBACK_MODE_FAIL, and the returned params object can be
        // chained.
        return playbackParams.setAudioFallbackMode(2);
    }

    public static void setTextDirectionHeuristic(StaticLayout.Builder builder, TextDirectionHeuristic textDirection) {
        builder.setTextDirection(textDirection);
    }
}
