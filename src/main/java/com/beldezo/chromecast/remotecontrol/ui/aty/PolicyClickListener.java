/*
 * Forwards a click on the policy row to MoreActivity.click, with rapid repeat clicks dropped by
 * the debouncing base class.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PolicyClickListener extends DebouncingOnClickListener {
    public final MoreActivity activity;

    public PolicyClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.click(p0);
    }
}
