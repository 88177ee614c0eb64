package app.callbacks;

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
    ti.l_2.e(error, "error");
    int i = WebActivity.initFlag;
    activity.getBinding().btnPlay.setSelected(true);
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = ((MediaControl.PlayStateStatus) obj);
    ti.l_2.e(status, "obj");
    if (status == MediaControl.PlayStateStatus.Playing) {
      int i = WebActivity.initFlag;
      activity.getBinding().btnPlay.setSelected(true);
    }
  }
}
