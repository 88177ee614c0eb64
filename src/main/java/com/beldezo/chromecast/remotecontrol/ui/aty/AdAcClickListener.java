/*
 * Forwards a click on the ad_ac row to MoreActivity.click, after butterknife's
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AdAcClickListener extends DebouncingOnClickListener {
    public final MoreActivity activity;

    public AdAcClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.click(p0);
    }
}
