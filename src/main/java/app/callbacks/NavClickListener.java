/*
 * Turns a view click into one of two actions, chosen by actionId. Id 1 passes target and the
 * clicked view to t4_2.a. Any other id treats target as the web screen and opens the cast control
 * screen.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.inmobi.media.t4_2;

import app.remote.CastManager;

public final class NavClickListener implements View.OnClickListener {

  public final int actionId;
  public final Object target;

  public NavClickListener(final Object target, int data) {
    this.actionId = data;
    this.target = target;
  }

  @Override
  public final void onClick(final View v) {
    switch (actionId) {
      case 1:
        t4_2.a((t4_2) target, v);
        return;
      default: {
        WebActivity activity = (WebActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The screen opens only when a device is connected and the manager's type is 4; otherwise
        // the click is ignored.
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().type == 4) {
          activity.launchActivity(CastControlActivity.class);
        }
      }
    }
  }
}
