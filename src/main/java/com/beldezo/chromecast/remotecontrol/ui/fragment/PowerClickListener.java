/*
 * Forwards a debounced click on the power button to CastFragment.barClick; the ButterKnife base
 * class drops rapid repeat taps before doClick runs.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PowerClickListener extends DebouncingOnClickListener {
  /**
   * Fragment whose barClick receives the tap.
   */
  public final CastFragment fragment;

  public PowerClickListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.barClick(view);
  }
}
