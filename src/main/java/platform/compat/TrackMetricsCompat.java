/*
 * Sets the playback type and a fixed track state on metrics builders, and adds one empty method.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class TrackMetricsCompat {
  public static void noOp() {}

  public static void applyPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
    builder.setPlaybackType(playbackType);
  }

  public static void applyTrackStateActive(TrackChangeEvent.Builder builder) {
    // Always passes the fixed state 1.
    builder.setTrackState(1);
  }
}
