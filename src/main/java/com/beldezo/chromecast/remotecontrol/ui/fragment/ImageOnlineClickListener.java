/*
 * Forwards a debounced click on the image-online entry to CastFragment.click; the ButterKnife base
 * class drops rapid repeat taps before doClick runs.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImageOnlineClickListener extends DebouncingOnClickListener {
  /**
   * Fragment whose click method receives the tap.
   */
  public final CastFragment fragment;

  public ImageOnlineClickListener(CastFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
