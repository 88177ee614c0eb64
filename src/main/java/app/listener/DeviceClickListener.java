/*
 * Handles a tap on a device row. It restores the previously selected row's default look, records
 * the tapped row as the adapter's current one, logs an analytics event, and shows an interstitial
 * whose completion callback carries the tapped device.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceAdapter;
import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceConnectListener;
import com.connectsdk.device.ConnectableDevice;

import ads.InterstitialAdManager;

import analytics.Analytics;

public final class DeviceClickListener implements View.OnClickListener {
    public final  DeviceAdapter adapter;
    public final  DeviceAdapter.DeviceViewHolder holder;
    public  final ConnectableDevice device;

    public DeviceClickListener(DeviceAdapter adapter, DeviceAdapter.DeviceViewHolder holder, ConnectableDevice device) {
        this.adapter = adapter;
        this.holder = holder;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        // Deselect the previously selected item
        if (adapter.currentHolder != null) {
            // Resets the icon, text colour and connecting indicator of the old row. The new row's
            // appearance is not changed here.
            adapter.currentHolder.itemView.setSelected(false);
            adapter.currentHolder.iconView.setImageResource(R.drawable.ic_device_black);
            adapter.currentHolder.nameView.setTextColor(Color.parseColor("#0A1640"));
            adapter.currentHolder.connectingView.setVisibility(View.INVISIBLE);
        }
        adapter.currentHolder = holder;

        if (adapter.selectionListener != null) {
            Analytics.logEvent("connect_select_a_device");
        }

        // show ads
        if (adapter.activityRef != null && adapter.activityRef.get() != null && !adapter.activityRef.get().isFinishing()) {
            // The ad is shown only while the adapter's activity is alive and not finishing.
            // Otherwise no DeviceConnectListener is created for this tap.
            InterstitialAdManager.getInstance().show(adapter.activityRef.get(), "Inter_SearchDevice", new DeviceConnectListener(adapter, device));
        }
    }
}
