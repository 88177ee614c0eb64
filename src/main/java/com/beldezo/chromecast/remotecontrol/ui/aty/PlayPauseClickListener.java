/*
 * Debounced click listener for the play/pause button; it passes each accepted click to
 * CastControlActivity's shared click(View) handler.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayPauseClickListener extends DebouncingOnClickListener {
  private final CastControlActivity activity;

  PlayPauseClickListener(CastControlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
