/*
 * Sets the started flag that SplashTimer checks on each tick, so the splash can close once less
 * than two seconds remain instead of waiting the full three.
 */
package app.callbacks;

import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;

public final class StartReadyTask {
  public final StartActivity activity;

  public StartReadyTask(final StartActivity activity) {
    this.activity = activity;
  }

  public final void proceed() {
    activity.started = true;
  }
}
