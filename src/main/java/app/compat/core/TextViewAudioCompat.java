/*
 * Sets font variation settings on a TextView and asks a VideoPlayerView for transient audio focus.
 */
package app.compat.core;

import android.media.AudioManager;
import android.widget.TextView;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class TextViewAudioCompat {

    public static void setFontVariation(TextView view, String settings) {
        // settings uses CSS font-variation-settings syntax, for example "'wght' 700".
        view.setFontVariationSettings(settings);
    }

    public static void requestAudioFocusGain(VideoPlayerView view) {
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
