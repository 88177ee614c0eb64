/*
 * Static one-line wrappers that each make a single platform call: on an AudioTrack builder, on a
 * built AudioTrack, or on a StrictMode thread-policy builder.
 */
package app.adapter;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.StrictMode;

public final class AudioHelper {
    public static AudioTrack.Builder configureTransferMode(AudioTrack.Builder builder) {
        // 1 is AudioTrack.TRANSFER_MODE_STREAM, and the same builder is returned so that callers
        // can keep chaining.
        return builder.setTransferMode(1);
    }

    public static void setPreferredAudioDevice(AudioTrack track, AudioDeviceInfo deviceInfo) {
        track.setPreferredDevice(deviceInfo);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
