/*
 * Forwards a debounced click on the Google entry to CastFragment.click; the ButterKnife base class
 * drops rapid repeat taps before doClick.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoogleClickListener extends DebouncingOnClickListener {
  /**
   * Fragment whose click method receives the tap.
   */
  public final CastFragment fragment;

  public GoogleClickListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
