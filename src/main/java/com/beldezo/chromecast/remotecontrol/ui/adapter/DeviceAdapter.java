/*
 * Shows a RecyclerView list of ConnectSDK devices, with the device CastSession reports as
 * connected placed first and the rest ordered by DeviceNameComparator. updateDevices rebuilds the
 * devices list, and onBindViewHolder then styles each row, recording the connected row's holder in
 * currentHolder. The inner DeviceConnectListener later reads currentHolder and selectionListener
 * to restyle that row and to tell the search dialog, through its dismiss callback, whether the
 * connection succeeded. Row touches and clicks go to DeviceTouchListener and DeviceClickListener,
 * which receive this adapter and the holder.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDeviceListener;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import app.remote.CastSession;
import app.listener.DeviceClickListener;
import app.listener.DeviceNameComparator;
import app.listener.DeviceTouchListener;

public class DeviceAdapter extends RecyclerView.Adapter {
    /**
     * Raw list backing getItemCount and onBindViewHolder; every element is cast to
     * ConnectableDevice at bind time, so any other type throws ClassCastException there.
     */
    public final ArrayList devices = new ArrayList<>();
    public WeakReference<Activity> activityRef;
    /**
     * Holder of the row that last bound the connected device; onBindViewHolder sets it and
     * onDeviceReady restyles it.
     */
    public DeviceViewHolder currentHolder;
    /**
     * When set, this must be a SearchTvDeviceListener, because both connection callbacks cast it
     * to reach its dialog.
     */
    public DeviceSelectionListener selectionListener;
    /**
     * One listener instance shared by the whole adapter.
     */
    public final DeviceConnectListener deviceListener = new DeviceConnectListener();

    /**
     * Only connection failure and device-ready do work; the other three callbacks are empty.
     */
    private final class DeviceConnectListener implements ConnectableDeviceListener {
        @Override
        public final void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public final void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            DeviceSelectionListener selectionListener = DeviceAdapter.this.selectionListener;
            if (selectionListener != null) {
                // The cast throws ClassCastException if a different DeviceSelectionListener
                // implementation was assigned.
                SearchTvDialog dialog = ((SearchTvDeviceListener) selectionListener).dialog;
                // Guards requireContext and getString, which need the dialog fragment to be
                // attached.
                if (dialog.isAdded()) {
                    Toast.makeText(dialog.requireContext(), dialog.getString(R.string.connected_fail), Toast.LENGTH_SHORT).show();
                    SearchTvDialog.DismissCallback connectListener = dialog.dismissCallback;
                    if (connectListener != null) {
                        // false reports the failed connection; the dialog stays open in this path.
                        connectListener.onResult(false);
                    }
                }
            }
        }

        @Override
        public final void onDeviceDisconnected(ConnectableDevice device) {
        }

        @Override
        public final void onDeviceReady(ConnectableDevice device) {
            DeviceViewHolder currentHolder = DeviceAdapter.this.currentHolder;
            if (currentHolder != null) {
                // Same selected styling that onBindViewHolder gives the connected row, applied
                // without waiting for a rebind.
                currentHolder.itemView.setSelected(true);
                currentHolder.iconView.setImageResource(R.drawable.ic_device_white);
                currentHolder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
                currentHolder.connectingView.setVisibility(View.VISIBLE);
            }
            DeviceSelectionListener selectionListener = DeviceAdapter.this.selectionListener;
            if (selectionListener != null) {
                SearchTvDeviceListener searchListener = (SearchTvDeviceListener) selectionListener;
                // Logged before the visibility checks, so it fires even when the dialog is no
                // longer showing.
                Analytics.logEvent("connect_and_connect_pop_connect_success", "big_connect_success");
                SearchTvDialog dialog = searchListener.dialog;
                // The toast, callback and dismiss run only if the dialog is attached, visible,
                // reported showing by SearchTvDialog, and its activity is not finishing; otherwise
                // only the restyle and the event log happen.
                if (dialog.isAdded() && dialog.isVisible() && SearchTvDialog.isInstanceShowing() && !dialog.requireActivity().isFinishing()) {
                    Toast.makeText(dialog.requireContext(), dialog.getString(R.string.connected_successfully), Toast.LENGTH_SHORT).show();
                    SearchTvDialog.DismissCallback connectListener = dialog.dismissCallback;
                    if (connectListener != null) {
                        connectListener.onResult(true);
                    }
                    try {
                        // Allowing state loss avoids the IllegalStateException a normal dismiss
                        // throws after the activity saved its state; any other exception is
                        // printed and ignored.
                        dialog.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public final void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        }
    }

    /**
     * Empty marker type; the callbacks cast it to SearchTvDeviceListener.
     */
    public interface DeviceSelectionListener {
    }

    /**
     * A null argument is ignored and leaves the list unchanged, while an empty one clears the
     * rows. Otherwise the passed list is changed in place, because the connected device is removed
     * from it and it is then sorted. Example: with [B, A, C] and C connected, newDevices becomes
     * [A, B] and devices becomes [C, A, B].
     */
    public final void updateDevices(ArrayList newDevices) {
        if (newDevices != null) {
            if (newDevices.isEmpty()) {
                this.devices.clear();
                notifyDataSetChanged();
                return;
            }
            try {
                this.devices.clear();
                // The connected device is always listed first
                if (CastSession.isConnected()) {
                    // Removing first keeps the connected device from appearing twice; remove
                    // matches with the device's equals.
                    newDevices.remove(CastSession.device);
                    this.devices.add(CastSession.device);
                }
                Collections.sort(newDevices, new DeviceNameComparator());
                this.devices.addAll(newDevices);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        ConnectableDevice device = (ConnectableDevice) this.devices.get(position);
        // The connected row is matched by id rather than by object identity, so a fresh object for
        // the same device still gets highlighted.
        if (CastSession.isConnected() && device.getId().equals(CastSession.device.getId())) {
            this.currentHolder = deviceViewHolder;
            deviceViewHolder.itemView.setSelected(true);
            deviceViewHolder.iconView.setImageResource(R.drawable.ic_device_white);
            int whiteColor = Color.parseColor("#FFFFFF");
            deviceViewHolder.nameView.setTextColor(whiteColor);
            deviceViewHolder.connectingView.setVisibility(View.VISIBLE);
        } else {
            deviceViewHolder.itemView.setSelected(false);
            deviceViewHolder.iconView.setImageResource(R.drawable.ic_device_black);
            int blackColor = Color.parseColor("#0A1640");
            deviceViewHolder.nameView.setTextColor(blackColor);
            deviceViewHolder.connectingView.setVisibility(View.INVISIBLE);
        }
        deviceViewHolder.nameView.setText(device.getFriendlyName());
        // New listeners are created on every bind, replacing those left on a recycled view.
        deviceViewHolder.itemView.setOnTouchListener(new DeviceTouchListener(this, deviceViewHolder));
        deviceViewHolder.itemView.setOnClickListener(new DeviceClickListener(this, deviceViewHolder, device));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device1, parent, false));
    }

    /**
     * Looks up the three subviews once so binding does not repeat findViewById.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView connectingView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_device_cast);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_device_name);
            connectingView = (ImageView) itemView.findViewById(R.id.iv_item_connecting);
        }
    }
}
