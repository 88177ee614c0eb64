package app.callbacks;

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
    ti.l_2.e(error, "error");
    int i = WebActivity.initFlag;
    // State unknown: toggle according to the button's current state
    if (activity.getBinding().btnPlay.isSelected()) {
      CastSession.mediaControl.pause(null);
    } else
      CastSession.mediaControl.play(null);

    activity.getBinding().btnPlay.setSelected(!activity.getBinding().btnPlay.isSelected());
  }

  @Override
  public final void onSuccess(final Object obj) {
    MediaControl.PlayStateStatus status = ((MediaControl.PlayStateStatus) obj);
    ti.l_2.e(status, "obj");
    if (status == MediaControl.PlayStateStatus.Paused) {
      CastSession.mediaControl.play(null);
      int i = WebActivity.initFlag;
      activity.getBinding().btnPlay.setSelected(true);
    } else if (status == MediaControl.PlayStateStatus.Playing) {
      CastSession.mediaControl.pause(null);
      int i = WebActivity.initFlag;
      activity.getBinding().btnPlay.setSelected(false);
    }
    if (status == MediaControl.PlayStateStatus.Finished) {
      CastManager manager = CastManager.getInstance();
      if (activity != null) {
        if (manager.currentMedia != null)
          manager.playMedia(activity, manager.currentMedia, null);
      } else manager.getClass();
    }
  }
}
