/*
 * Forwards a debounced click on the music tab to CastFragment.tabClick; the ButterKnife base class
 * drops rapid repeat taps before doClick runs.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicTabClickListener extends DebouncingOnClickListener {
  /**
   * Fragment whose tabClick receives the tap.
   */
  public final CastFragment fragment;

  public MusicTabClickListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.tabClick(view);
  }
}
