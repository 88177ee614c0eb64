/*
 * Debounced click listener for the power button; it passes each accepted click to
 * CastControlActivity's shared click(View) handler.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PowerClickListener extends DebouncingOnClickListener {
  private final CastControlActivity activity;

  PowerClickListener(CastControlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
