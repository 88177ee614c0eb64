/*
 * Sets one field at a time on playback metrics or track-change event builders, passing each value
 * through unchanged and returning nothing.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsCompat {
  public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
    // The DRM type is passed as given, with no range check here.
    builder.setDrmType(drmType);
  }

  public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setSampleMimeType(mimeType);
  }

  public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
    builder.setVideoFramesPlayed(framesPlayed);
  }
}
