/*
 * Passed to the device adapter as its selection listener in SearchTvDialog.onViewCreated; it
 * declares nothing beyond holding that dialog.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceAdapter;

public final class SearchTvDeviceListener implements DeviceAdapter.DeviceSelectionListener {
    public final SearchTvDialog dialog;

    public SearchTvDeviceListener(SearchTvDialog dialog) {
        this.dialog = dialog;
    }

}
