/*
 * Turns a view click into one of two actions, chosen by actionId. Id 1 passes target and the view
 * to i9_2.a. Any other id asks the media control for its play state, and WebPlayStateListener then
 * switches between play and pause.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.inmobi.media.i9_2;

import app.remote.CastManager;
import app.remote.CastSession;

public final class PlayClickListener implements View.OnClickListener {
  public final int actionId;

  public final KeyEvent.Callback target;

  public PlayClickListener(KeyEvent.Callback target, int data) {
    this.actionId = data;
    this.target = target;
  }

  @Override
  public final void onClick(final View v) {
    switch (actionId) {
      case 1:
        i9_2.a((i9_2) target, v);
        return;
      default: {
        WebActivity activity = (WebActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (CastManager.getInstance().type == 4) {
          // The static media control can be null, and in that case no state is requested and the
          // click does nothing.
          if (CastSession.mediaControl != null) CastSession.mediaControl.getPlayState(new WebPlayStateListener(activity));
        }
      }
    }
  }
}
