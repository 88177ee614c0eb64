/*
 * Forwards a debounced tap to SearchTvDialog.click, which dismisses that dialog; the listener
 * holds the dialog for its whole life.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final SearchTvDialog dialog;

    public CancelClickListener(SearchTvDialog dialog) {
        this.dialog = dialog;
    }

    public void doClick(View v) {
        this.dialog.click();
    }
}
