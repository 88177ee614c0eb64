/*
 * Backs the device list in a search dialog: setDevices fills the adapter's own list, and
 * onBindViewHolder marks the currently connected device's row as selected and remembers that row's
 * holder. Each bound row gets a new touch listener and a new click listener, both built with this
 * adapter and the row's holder. deviceListener reports connection results back through callback.
 * It notifies the dialog's connectListener and shows a toast if the dialog is still attached. On
 * success it also restyles selectedHolder and dismisses the dialog. Nothing in the dialog reacts
 * to a connection result unless outside code sets callback.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import android.annotation.SuppressLint;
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
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import lib.castapp.remote.main.connect.CastManager;
import lib.castapp.remote.main.ui.adapter.DeviceClickListener;
import lib.castapp.remote.main.ui.adapter.DeviceComparator;
import lib.castapp.remote.main.ui.adapter.DeviceTouchListener;
import lib.castapp.remote.main.ui.dialog.SearchTvDialogCallback;
import lib.tools.sdk.core.stats.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The adapter's own list: setDevices clears and refills it and never keeps a reference to the
   * caller's list.
   */
  public final List<ConnectableDevice> devices = new ArrayList<>();
  /**
   * Holder of the last bound row whose device matched the connected device; it stays null until
   * such a row is bound or outside code sets it.
   */
  public DeviceViewHolder selectedHolder;
  public ConnectionCallback callback;
  /**
   * Only connection failure and readiness are handled; pairing, disconnect and capability events
   * are ignored.
   */
  public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service,
        DeviceService.PairingType pairingType) {

    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
      // Read into a local so the null check and the later use see the same value.
      ConnectionCallback callback = DeviceDialogAdapter.this.callback;
      if (callback != null) {
        // callback is expected to be a SearchTvDialogCallback; any other ConnectionCallback
        // implementation makes this cast throw.
        SearchTvDialogCallback dialogCallback = (SearchTvDialogCallback) callback;
        SearchTvDialog.ConnectListener listener = dialogCallback.dialog.connectListener;
        if (listener != null) {
          listener.onConnCallback(false);
        }
        // requireContext throws IllegalStateException when the fragment is detached, so the toast
        // is skipped after the dialog has gone.
        if (dialogCallback.dialog.isAdded()) {
          Toast.makeText(dialogCallback.dialog.requireContext(), R.string.connected_fail,
              Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
      // Gives the remembered row the same connected styling that onBindViewHolder applies.
      if (selectedHolder != null) {
        selectedHolder.itemView.setSelected(true);
        selectedHolder.iconView.setImageResource(R.drawable.ic_device_blue);
        selectedHolder.nameView.setTextColor(Color.parseColor("#3467EB"));
        selectedHolder.connectingView.setVisibility(View.VISIBLE);
      }
      ConnectionCallback callback = DeviceDialogAdapter.this.callback;
      if (callback != null) {
        SearchTvDialogCallback dialogCallback = (SearchTvDialogCallback) callback;
        EventTracker.logEventWithValue("connect_and_connect_pop_connect_success",
            "small_connect_success");
        SearchTvDialog.ConnectListener listener = dialogCallback.dialog.connectListener;
        if (listener != null) {
          listener.onConnCallback(true);
        }
        if (dialogCallback.dialog.isAdded()) {
          Toast.makeText(dialogCallback.dialog.requireContext(), R.string.connected_successfully,
              Toast.LENGTH_SHORT).show();
        }
        // Dismissal happens even when the dialog is no longer added, unlike the toast above.
        dialogCallback.dialog.dismiss();
      }
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {

    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added,
        List<String> removed) {

    }
  };


  /**
   * A null argument leaves the list unchanged. Note that the caller's list is modified: the
   * connected device is removed from it and it is sorted in place. Example: given [B, A, C] with C
   * connected, the result is C first, then A and B in DeviceComparator order.
   */
  public void setDevices(List<ConnectableDevice> devices) {
    if (devices == null) {
      return;
    }
    if (devices.size() == 0) {
      this.devices.clear();
      notifyDataSetChanged();
      return;
    }
    // Any exception is printed and swallowed, which can leave the list partly filled with no
    // change notified.
    try {
      this.devices.clear();
      // The connected device is always listed first
      if (CastManager.isConnected()) {
        // Removing the connected device before sorting keeps it from appearing twice. It is still
        // placed first even if the caller's list did not contain it.
        devices.remove(CastManager.connectedDevice);
        this.devices.add(CastManager.connectedDevice);
      }
      Collections.sort(devices, DeviceComparator.INSTANCE);
      this.devices.addAll(devices);
      notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    return devices.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return inflateViewHolder(parent);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only ever creates DeviceViewHolder, so this cast holds.
    final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
    ConnectableDevice device = devices.get(position);
    // Both branches set every styled property because holders are recycled; setting only some
    // would carry a previous row's look onto this one.
    if (CastManager.isConnected() && device.equals(CastManager.connectedDevice)) {
      selectedHolder = viewHolder;
      viewHolder.itemView.setSelected(true);
      viewHolder.iconView.setImageResource(R.drawable.ic_device_blue);
      viewHolder.nameView.setTextColor(Color.parseColor("#3467EB"));
      viewHolder.connectingView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.itemView.setSelected(false);
      viewHolder.iconView.setImageResource(R.drawable.ic_device_black);
      viewHolder.nameView.setTextColor(Color.parseColor("#0A1640"));
      viewHolder.connectingView.setVisibility(View.GONE);
    }
    viewHolder.nameView.setText(device.getFriendlyName());

    // New listeners are made on each bind so that they capture this row's current holder and
    // device.
    viewHolder.itemView.setOnTouchListener(new DeviceTouchListener(this, viewHolder));
    viewHolder.itemView.setOnClickListener(new DeviceClickListener(this, viewHolder, device));
  }

  /**
   * Declares no methods; deviceListener casts implementations to SearchTvDialogCallback to reach
   * the dialog.
   */
  public interface ConnectionCallback {
  }

  @NonNull
  public DeviceViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row view itself.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_dialog, parent, false);
    return new DeviceViewHolder(view);
  }

  public static class DeviceViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public ImageView connectingView;

    /**
     * Looks up the three child views once per holder, so binding does not repeat the lookups.
     */
    public DeviceViewHolder(@NonNull View itemView) {
      super(itemView);
      this.iconView = itemView.findViewById(R.id.iv_item_device_cast);
      this.nameView = itemView.findViewById(R.id.tv_item_device_name);
      this.connectingView = itemView.findViewById(R.id.iv_item_connecting);
    }
  }
}
