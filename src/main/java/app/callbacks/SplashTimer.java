/*
 * Drives the splash screen with a three-second countdown that ticks every 100 ms. Each tick fills
 * the progress bar by elapsed time and posts a UiTask. When the countdown ends it opens
 * MainActivity with a fade and closes StartActivity. StartReadyTask sets the started flag, which
 * lets a tick end the splash early.
 */
package app.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;

import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;

import app.ui.UiTask;

public final class SplashTimer extends CountDownTimer {
  public final StartActivity activity;

  public SplashTimer(final StartActivity activity) {
    super(3000, 100);
    this.activity = activity;
  }

  @Override
  public final void onFinish() {
    // The last tick stops short of 3000, so the bar is set to full here.
    activity.progressBar.setProgress(3000);
    // The check stops a second launch when onFinish runs again after finish() has already been
    // called.
    if (!activity.isFinishing()) {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      activity.finish();
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The value is the elapsed time: with 2100 ms left, the progress is 900.
    activity.progressBar.setProgress((int) (3000 - millisUntilFinished));
    activity.runOnUiThread(new UiTask(this, millisUntilFinished, 1));
    // Finish the splash early once startup has signalled it is ready
    if (activity.started && millisUntilFinished < 2000L) {cancel(); onFinish();}
  }
}
