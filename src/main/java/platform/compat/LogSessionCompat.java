/*
 * Holds static wrappers that each set one field on a media metrics builder, and one method that
 * only reads a constant.
 */
package platform.compat;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class LogSessionCompat {
  public static void touchLogSessionNone() {
    // The value is read into a local and is not returned.
    LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
  }

  public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
    builder.setNetworkBytesRead(bytesRead);
  }

  public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }
}
