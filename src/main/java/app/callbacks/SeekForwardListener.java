/*
 * Seeks the active media ten seconds past the position the device reports. Errors are ignored and
 * no seek happens.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.CastSession;

public final class SeekForwardListener implements MediaControl.PositionListener {
  @Override
  public final void onError(final ServiceCommandError error) {
    Intrinsics.checkNotNullParameter(error, "error");
  }

  @Override
  public final void onSuccess(final Object obj) {
    // Skip ahead 10 seconds from the current position
    long value = ((Number) obj).longValue() + 10000;
    // The position is treated as milliseconds, so 42000 becomes 52000. The media control is read
    // when the answer arrives, not when the request was made.
    CastSession.mediaControl.seek(value, null);
  }
}
