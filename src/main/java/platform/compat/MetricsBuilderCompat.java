/*
 * Sets single fields on playback and track-change metrics builders; only applyPlayerName returns
 * the builder for chaining.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MetricsBuilderCompat {
  public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
    // The player name is always the fixed string shown here.
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static void applyNetworkTransferDurationMillis(
      PlaybackMetrics.Builder builder, long durationMillis) {
    builder.setNetworkTransferDurationMillis(durationMillis);
  }

  public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }
}
