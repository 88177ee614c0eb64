/*
 * Passes a spatialization behavior value to an audio attributes builder unchanged.
 */
package platform.compat;

import android.media.AudioAttributes;

public final class AudioAttributesCompat {
  public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
    builder.setSpatializationBehavior(behavior);
  }
}
