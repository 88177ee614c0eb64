/*
 * Forwards stream type, track change reason and audio underrun count to metrics builders, setting
 * one field per method.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackStatsCompat {
  public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
    builder.setStreamType(streamType);
  }

  public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
    builder.setTrackChangeReason(reason);
  }

  public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
    // The count is taken as given, with no check for negative values.
    builder.setAudioUnderrunCount(count);
  }
}
