/*
 * Two one-line helpers: one creates an empty PlaybackParams, and the other sets the hyphenation
 * frequency on a StaticLayout.Builder.
 */
package app.adapter;

import android.media.PlaybackParams;
import android.text.StaticLayout;

public final class TextLayoutHelper {

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

}
