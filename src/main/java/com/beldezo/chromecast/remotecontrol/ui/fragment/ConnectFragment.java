/*
 * Runs connect-sdk device discovery while the screen is resumed and collects found devices that
 * have a service id into devices. Each round shows a spinning loading group and posts
 * LoadingHideRunnable for 3000 ms later. startDiscovery runs on resume and when a NetEvent reports
 * the network connected. When the network drops, the list is cleared and passed to the
 * DeviceAdapter, and onPause stops discovery and resets the loading visuals. Bound views live from
 * onCreateView to onDestroyView. The EventBus subscription lasts from onStart to onStop, so
 * netEvent is only delivered while the fragment is started.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceAdapter;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsRectangleType;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.liaoinstan.springview.widget.SpringView;

import lib.ads.mobile.sdk.core.AdFormats;
import lib.castapp.remote.main.ads.AdIds;
import lib.castapp.remote.main.data.event.NetEvent;
import lib.castapp.remote.main.ui.fragment.ConnectAdListener;
import lib.castapp.remote.main.ui.fragment.ConnectMoreClickListener;
import lib.castapp.remote.main.ui.fragment.ConnectRefreshHeader;
import lib.castapp.remote.main.ui.fragment.DeviceItemClickListener;
import lib.castapp.remote.main.ui.fragment.LoadingHideRunnable;
import lib.tools.sdk.core.ads.AdLoader;
import lib.tools.sdk.core.stats.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ConnectFragment extends BaseFragment {
  @BindView(R.id.iv_search_loading)
  public ImageView mLoading;
  @BindView(R.id.group_search_loading)
  public Group mGroupLoading;
  @BindView(R.id.sv_device)
  public SpringView mSpringView;
  @BindView(R.id.rlv_device)
  public RecyclerView mRecyclerView;
  @BindView(R.id.frame_ad_connect)
  public FrameLayout mAdLay;
  @BindView(R.id.push_ad_connect)
  public PushAdsRectangleType mRectangleType;

  /**
   * Only cancelled, in onPause, and only if outside code has assigned it.
   */
  public CountDownTimer loadingTimer;

  public Unbinder unbinder;
  /**
   * Null whenever no discovery is running; every place that drops it first removes
   * discoveryListener and stops it.
   */
  public DiscoveryManager discoveryManager;
  public static final int NO_SELECTION = 0;
  /**
   * Filled by discoveryListener, and cleared at each discovery start and on network loss.
   */
  public final List<ConnectableDevice> devices = new ArrayList<>();
  public DeviceAdapter deviceAdapter;
  public final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
      // Skips duplicates and any device without a service id.
      if (devices.contains(device)) {
        return;
      }
      if (device.getServiceId() == null) {
        return;
      }
      devices.add(device);
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
      devices.remove(device);
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {

    }
  };

  public final void startDiscovery() {
    // The guard skips the call when the fragment is detached or the loading group is visible, so a
    // round already in progress is not restarted. Restarting would empty the list.
    if (!isAdded() || mGroupLoading.isShown()) {
      return;
    }
    try {
      Animation loadingAni = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_loading);
      loadingAni.setInterpolator(new LinearInterpolator());
      mLoading.startAnimation(loadingAni);
      mGroupLoading.setVisibility(View.VISIBLE);
      // Posted on the group view, so it only runs while that view is attached.
      mGroupLoading.postDelayed(new LoadingHideRunnable(this), 3000);
      // Cleared before discovery restarts so devices from an earlier round are not kept.
      devices.clear();
      // Detaches the previous manager first so the listener is not registered twice and receives
      // no duplicate callbacks.
      if (discoveryManager != null) {
        discoveryManager.removeListener(discoveryListener);
        discoveryManager.stop();
        discoveryManager = null;
      }
      discoveryManager = DiscoveryManager.getInstance();
      discoveryManager.addListener(discoveryListener);
      discoveryManager.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Delivered on the main thread because it touches views and the adapter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void netEvent(NetEvent netEvent) {
    if (netEvent.connected) {
      startDiscovery();
    } else {
      devices.clear();
      if (deviceAdapter != null) {
        deviceAdapter.setDevices(devices);
      }
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_connect, container, false);
    // Kept so that onDestroyView can clear the bound view fields.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ImageView moreView = view.findViewById(R.id.iv_connect_more);
    moreView.setOnClickListener(new ConnectMoreClickListener(this));
    // A fresh adapter is created for each new view.
    deviceAdapter = new DeviceAdapter();
    LinearLayoutManager manager = new LinearLayoutManager(requireContext());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(deviceAdapter);
    deviceAdapter.itemClickListener = new DeviceItemClickListener(this);
    mSpringView.setHeader(new ConnectRefreshHeader(this));
    // requireActivity throws when the fragment is detached, so the ad is only requested while
    // attached.
    if (isAdded()) {
      AdLoader.loadAd(requireActivity(), mAdLay, AdIds.connectAdId, AdFormats.connectFormat,
          new ConnectAdListener(this));
    }
  }

  @Override
  public void onDestroyView() {
    // Nulls the bound view fields, so no code that uses mLoading or mGroupLoading may run after
    // this point.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    startDiscovery();
    EventTracker.logEvent("connect_display");
  }

  @Override
  public void onPause() {
    super.onPause();
    // Discovery stops whenever the screen leaves the foreground and restarts in onResume.
    if (discoveryManager != null) {
      discoveryManager.removeListener(discoveryListener);
      discoveryManager.stop();
      discoveryManager = null;
    }
    mLoading.clearAnimation();
    // INVISIBLE makes isShown false, which lets the next startDiscovery pass its guard.
    mGroupLoading.setVisibility(View.INVISIBLE);
    if (loadingTimer != null) {
      loadingTimer.cancel();
    }
    // Logs whether the last round found any device.
    EventTracker.logEventWithValue(
        "connect_device_display",
        devices.size() > 0 ? "connect_list_display" : "connect_empty_display");
  }
}
