/*
 * Sets the stream source on a playback metrics builder and the width on a track-change event
 * builder, leaving the values unchanged.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class StreamMetricsCompat {
  public static void applyStreamSource(PlaybackMetrics.Builder builder, int source) {
    builder.setStreamSource(source);
  }

  public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }
}
