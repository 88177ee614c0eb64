/*
 * Static forwarders that read a Color's green component, build a notification channel and an audio
 * focus request builder, and start a foreground service.
 */
package app.compat.core;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFocusRequest;

public final class ColorGreenHelper {
    public static float getGreenComponent(Color color) {
        return color.getComponent(1);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 is IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static AudioFocusRequest.Builder createDefaultAudioFocusBuilder() {
        // Focus gain 2 is AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
