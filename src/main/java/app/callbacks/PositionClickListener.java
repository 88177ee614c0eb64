/*
 * When the type is 4 and a launch session and a media control are present, the click requests the
 * current position and SeekForwardListener then seeks 10 seconds past it. Otherwise the click does
 * nothing.
 */
package app.callbacks;

import android.view.View;

import app.remote.CastManager;
import app.remote.CastSession;

public final class PositionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(final View v) {
    if (CastManager.getInstance().type == 4) {
      if (CastSession.launchObject != null) {
        if (CastSession.launchObject.launchSession != null) {
          if (CastSession.mediaControl != null)
            CastSession.mediaControl.getPosition(new SeekForwardListener());
        }
      }
    }
  }
}
