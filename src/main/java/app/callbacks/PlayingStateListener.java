/*
 * Marks the web screen's play/pause button as selected when the device reports Playing. Other
 * states leave the button unchanged.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class PlayingStateListener implements MediaControl.PlayStateListener {

  public final WebActivity activity;

  public PlayingStateListener(final WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(final ServiceCommandError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // An error is treated as if the device were playing, so the button ends up selected here as
    // well.
    activity.getBinding().aivBarPlayPause.setSelected(true);
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = ((MediaControl.PlayStateStatus) obj);
    Intrinsics.checkNotNullParameter(status, "obj");
    if (status == MediaControl.PlayStateStatus.Playing) {
      activity.getBinding().aivBarPlayPause.setSelected(true);
    }
  }
}
