/*
 * Forwards a click on the ad_all row to MoreActivity.click, after the debouncing base class has
 * filtered out rapid repeat clicks.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AdAllClickListener extends DebouncingOnClickListener {
    public final MoreActivity activity;

    public AdAllClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.click(p0);
    }
}
