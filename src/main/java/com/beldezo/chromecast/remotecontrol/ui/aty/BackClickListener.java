package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced back-button clicks to the activity's shared click(View) handler.
 */
class BackClickListener extends DebouncingOnClickListener {
  private final CastControlActivity activity;

  BackClickListener(CastControlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
