package app.callbacks;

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
        int i = WebActivity.initFlag;
        ti.l_2.e(activity, "this$0");
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().state == 4) {
          activity.openActivity(CastControlActivity.class);
        }
      }
    }
  }
}
