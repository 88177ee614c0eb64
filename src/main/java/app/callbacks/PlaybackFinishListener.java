package app.callbacks;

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
    ti.l_2.e(error, "error");
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) obj;
    ti.l_2.e(status, "obj");

    if (CastManager.getInstance().state == 1) return;

    if (status == MediaControl.PlayStateStatus.Finished) {
      int i = WebActivity.initFlag;
      activity.getBinding().btnPlay.setSelected(false);
    } else if (status == MediaControl.PlayStateStatus.Playing) {
      int i = WebActivity.initFlag;
      activity.getBinding().btnPlay.setSelected(true);
    }
  }
}
