/*
 * Registers a key-status listener on a MediaDrm with a null handler, so the listener is invoked on
 * the looper of the thread that registers it.
 */
package app.adapter;

import android.media.MediaDrm;

/** Helper that calls {@code MediaDrm.setOnKeyStatusChangeListener}. */
public final class DrmKeyStatusHelper {

  public static void setKeyStatusListener(
      MediaDrm mediaDrm, MediaDrm.OnKeyStatusChangeListener listener) {
    mediaDrm.setOnKeyStatusChangeListener(listener, /* handler= */ null);
  }
}
