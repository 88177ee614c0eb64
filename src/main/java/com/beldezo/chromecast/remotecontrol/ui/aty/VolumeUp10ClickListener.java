/*
 * Debounced click listener for the volume-up-ten button; it passes each accepted click to
 * CastControlActivity's shared click(View) handler.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VolumeUp10ClickListener extends DebouncingOnClickListener {
  private final CastControlActivity activity;

  VolumeUp10ClickListener(CastControlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
