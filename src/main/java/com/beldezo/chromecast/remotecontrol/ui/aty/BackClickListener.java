package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced back-button clicks to the activity's shared click(View) handler:
 * CastControlActivity's, or MoreActivity's (the back icon of the More screen).
 */
public final class BackClickListener extends DebouncingOnClickListener {
  private final CastControlActivity activity;
  public final MoreActivity moreActivity;

  BackClickListener(CastControlActivity activity) {
    this.activity = activity;
    this.moreActivity = null;
  }

  public BackClickListener(MoreActivity activity) {
    this.activity = null;
    this.moreActivity = activity;
  }

  @Override
  public final void doClick(View view) {
    if (moreActivity != null) {
      this.moreActivity.click(view);
    } else {
      activity.click(view);
    }
  }
}
