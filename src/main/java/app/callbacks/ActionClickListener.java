/*
 * Turns a view click into one of three actions, chosen by the actionId given at construction, with
 * target cast to the type that action needs. Id 1 stops a progress dialog's timer and closes the
 * dialog. Id 0 sends a back press to the web screen. Any other id opens the cast control screen
 * from a cast fragment. An id paired with a target of the wrong type throws ClassCastException on
 * the first click.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;

import dialogs.ProgressDialog;
import app.remote.CastManager;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Picks the branch in onClick, so it must agree with the concrete type of target.
   */
  public final int actionId;
  public final View.OnCreateContextMenuListener target;

  public ActionClickListener(final View.OnCreateContextMenuListener target, int data) {
    this.actionId = data;
    this.target = target;
  }

  @Override
  public final void onClick(final View v) {
    switch (actionId) {
      case 1: {
        ProgressDialog dialog = ((ProgressDialog) target);
        // The timer is stopped before the dismiss so it does not keep running after the dialog has
        // closed.
        dialog.timer.cancel();
        dialog.dismiss();
        return;
      }
      case 0: {
        WebActivity activity = ((WebActivity) target);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        return;
      }
      default: {
        BaseFragment fragment = ((CastFragment) target);
        fragment.getClass();
        // Types 2 and 4 both open CastControlActivity with no bundle, and any other type makes the
        // click do nothing.
        if (CastManager.getInstance().type == 2)
          fragment.startActivityWithBundle(CastControlActivity.class, null);
        else if (CastManager.getInstance().type == 4)
          fragment.startActivityWithBundle(CastControlActivity.class, null);
      }
    }
  }
}
