/*
 * Forwards taps on the permission allow view to PhotoFragment.click, after ButterKnife's
 * debouncing base class suppresses rapid repeated taps.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhotoFragment_ViewBinding$ClickListener extends DebouncingOnClickListener {
    public final PhotoFragment fragment;

    public PhotoFragment_ViewBinding$ClickListener(PhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.click(view);
    }
}
