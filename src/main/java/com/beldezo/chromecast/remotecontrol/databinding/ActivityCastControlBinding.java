/*
 * Declares a final ViewBinding type whose only member is the getRoot override that interface
 * requires.
 */
package com.beldezo.chromecast.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCastControlBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
