/*
 * Flips the static subscription flag and posts "sub_success" on the default EventBus, and it posts
 * that event even when the flag turns off.
 */
package app.callbacks;

import android.view.View;

import com.beldezo.chromecast.remotecontrol.BaseApplication;

public final class SubscribeClickListener implements View.OnClickListener {
  @Override
  public final void onClick(final View v) {
    BaseApplication.SUBSCRIPTION_STATUS = !BaseApplication.SUBSCRIPTION_STATUS;
    org.greenrobot.eventbus.EventBus.getDefault().post("sub_success");
  }
}
