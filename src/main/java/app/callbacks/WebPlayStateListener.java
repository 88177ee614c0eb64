/*
 * Finishes the play/pause toggle that PlayClickListener starts, using the play state the device
 * reports. Paused leads to play and Playing leads to pause, and each time the button's selection
 * is set to match. Finished replays the manager's current item, if there is one. If the state
 * cannot be read, the button's own selection decides which command to send.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.CastManager;
import app.remote.CastSession;

public final class WebPlayStateListener implements MediaControl.PlayStateListener {

  public final WebActivity activity;

  public WebPlayStateListener(final WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(final ServiceCommandError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // State unknown: toggle according to the button's current state
    if (activity.getBinding().aivBarPlayPause.isSelected()) {
      CastSession.mediaControl.pause(null);
    } else
      CastSession.mediaControl.play(null);

    // The button is flipped after the command is sent, so it shows the command just issued rather
    // than a state the device has confirmed.
    activity.getBinding().aivBarPlayPause.setSelected(!activity.getBinding().aivBarPlayPause.isSelected());
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = ((MediaControl.PlayStateStatus) obj);
    Intrinsics.checkNotNullParameter(status, "obj");
    if (status == MediaControl.PlayStateStatus.Paused) {
      CastSession.mediaControl.play(null);
      activity.getBinding().aivBarPlayPause.setSelected(true);
    } else if (status == MediaControl.PlayStateStatus.Playing) {
      CastSession.mediaControl.pause(null);
      activity.getBinding().aivBarPlayPause.setSelected(false);
    }
    // This is a separate check, but Finished never matches the two cases above, so at most one
    // branch runs.
    if (status == MediaControl.PlayStateStatus.Finished) {
      CastManager manager = CastManager.getInstance();
      if (activity != null) {
        // The replay happens only when the manager still has a current item, and no listener is
        // passed with it.
        if (manager.currentItem != null)
          manager.playMedia(activity, manager.currentItem, null);
      } else manager.getClass();
    }
  }
}
