/*
 * Forwards taps on the permission allow view to VideoFragment.click, after ButterKnife's
 * debouncing base class suppresses rapid repeated taps.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VideoFragment_ViewBinding$ClickListener extends DebouncingOnClickListener {
    public final VideoFragment fragment;

    public VideoFragment_ViewBinding$ClickListener(VideoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.click(view);
    }
}
