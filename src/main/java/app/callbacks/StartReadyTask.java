package app.callbacks;

import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;

import ads.bridge.AbstractEncoder;

public final class StartReadyTask extends AbstractEncoder {
  public final StartActivity activity;

  public StartReadyTask(final StartActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final void onEndEncode() {
    activity.started = true;
  }
}
