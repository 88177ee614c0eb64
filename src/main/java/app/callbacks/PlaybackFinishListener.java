/*
 * Keeps the web screen's play/pause button in step with a reported play state. Finished clears its
 * selection, Playing sets it, and any other state leaves it as it is. Errors change nothing.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.CastManager;

public final class PlaybackFinishListener implements MediaControl.PlayStateListener {

  public final WebActivity activity;

  public PlaybackFinishListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(final ServiceCommandError error) {
    Intrinsics.checkNotNullParameter(error, "error");
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) obj;
    Intrinsics.checkNotNullParameter(status, "obj");

    // When the manager's type is 1, the report is ignored and the button is left untouched.
    if (CastManager.getInstance().type == 1) return;

    if (status == MediaControl.PlayStateStatus.Finished) {
      activity.getBinding().aivBarPlayPause.setSelected(false);
    } else if (status == MediaControl.PlayStateStatus.Playing) {
      activity.getBinding().aivBarPlayPause.setSelected(true);
    }
  }
}
