/*
 * Runs a full-screen dialog that discovers TVs on the network through the Connect SDK
 * DiscoveryManager and lists them in a RecyclerView. show() creates the single tracked instance
 * without displaying it. Each onResume calls startSearch, which shows a loading animation, posts a
 * delayed task and restarts discovery, while discoveryListener only edits the shared devices list.
 * showResults later stops the loading state, hands the list to the adapter and restarts a
 * countdown timer. onPause stops discovery and the timer, network events arrive only between
 * onStart and onStop, and a banner ad is shown unless the user is premium.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import app.dispatch3.ActionRunner;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads2.BannerAdManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceAdapter;
import com.beldezo.chromecast.remotecontrol.ui.admob.SearchRectangleAdView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;

import adunits.AdUnitIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.NetworkEvent;

import app.remote.MainHandler;

import holder.FragmentHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import search.SearchCountDownTimer;
import search.SearchRefreshHeader;

import task.dispatch.MultiTaskRunnable;

@SuppressLint("NonConstantResourceId")
public class SearchTvDialog extends DialogFragment {
    public DismissCallback dismissCallback;
    /**
     * The dialog most recently created by show(); it is static so show and isInstanceShowing can
     * reach it without a reference.
     */
    public static SearchTvDialog instance;
    /**
     * discoveryListener fills and empties this list, and restartDiscovery and network loss clear
     * it. The adapter only sees it when showResults or netEvent passes it on.
     */
    public final ArrayList devices = new ArrayList();
    /**
     * Comes from the bind in onCreateView; onDestroyView unbinds it, after which the bound view
     * fields are null.
     */
    public Unbinder unbinder;
    /**
     * Created lazily by showResults and reused; onPause cancels it.
     */
    public CountDownTimer timer;
    /**
     * Non-null only while discovery runs; restartDiscovery and onPause stop it and set it back to
     * null.
     */
    public DiscoveryManager discoveryManager;
    public DeviceAdapter adapter;

    @BindView(R.id.iv_dialog_search_loading)
    ImageView mLoading;
    @BindView(R.id.group_search_loading)
    Group mGroupLoading;
    @BindView(R.id.rlv_device)
    RecyclerView mRecyclerView;
    @BindView(R.id.sv_device)
    SpringView mSpringView;
    @BindView(R.id.ad_search_rectangle)
    SearchRectangleAdView mAd;
    @BindView(R.id.ad_search_banner)
    FrameLayout mBannerAd;

    public interface DismissCallback {
        void onResult(boolean result);
    }

    public SearchTvDialog() {
    }

    /**
     * Does nothing unless the dialog is attached. The null checks let it run after unbind has
     * cleared the view fields.
     */
    public static void showResults(SearchTvDialog dialog) {
        if (dialog.isAdded()) {
            if (dialog.mLoading != null) {
                dialog.mLoading.clearAnimation();
            }
            if (dialog.mGroupLoading != null) {
                dialog.mGroupLoading.setVisibility(View.INVISIBLE);
            }
            if (dialog.adapter != null) {
                dialog.adapter.updateDevices(dialog.devices);
            }
            // The timer is built once; cancel then start restarts its countdown from the beginning
            // on every call.
            if (dialog.timer == null) {
                dialog.timer = (CountDownTimer) new WeakReference<>(new SearchCountDownTimer(dialog)).get();
            }
            dialog.timer.cancel();
            dialog.timer.start();
        }
    }

    public static boolean isInstanceShowing() {
        // False while the instance exists but is detached or hidden.
        return instance != null && instance.isAdded() && instance.isVisible();
    }

    /**
     * Synchronized on the class so two callers cannot both replace instance at once. Only a
     * visible previous instance is dismissed, and the caller still has to show the returned
     * dialog, for example through a FragmentManager.
     */
    public static synchronized SearchTvDialog show(DismissCallback dismissCallback) {
        if (isInstanceShowing()) {
            instance.dismiss();
        }

        Bundle args = new Bundle();
        instance = new SearchTvDialog();
        instance.setArguments(args);

        instance.dismissCallback = dismissCallback;
        return instance;
    }

    public final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
        public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
            String serviceId;
            // A device already in the list, one with no service id, or one whose service id is
            // "webOS TV" is not added.
            if (!devices.contains(device)) {
                if ((serviceId = device.getServiceId()) == null) return;
                if (!serviceId.equals("webOS TV")) devices.add(device);
            }
        }

        public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {

        }

        public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
            // Removing a device that is not in the list leaves the list unchanged.
            devices.remove(device);
        }

        public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {
        }
    };


    /**
     * Bound to the close view; CancelClickListener calls it after debouncing.
     */
    @OnClick(R.id.aiv_dialog_close)
    public void click() {
        dismiss();
    }

    public final void startSearch() {
        // mGroupLoading stays visible while a search runs, so this return keeps a second resume
        // from starting an overlapping search; onPause hides it again.
        if (!isAdded() || mGroupLoading.isShown()) return;
        try {
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_loading);
            animation.setInterpolator(new LinearInterpolator());
            mLoading.startAnimation(animation);
            mGroupLoading.setVisibility(View.VISIBLE);
            // The posted task runs on the main handler 3000 ms later, about 3 seconds after
            // discovery starts.
            MainHandler.get().postDelayed(new MultiTaskRunnable(this, 4), 3000);
            restartDiscovery();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the list and detaches the listener before stopping the old manager, so no callback
     * from it can add devices after the clear.
     */
    public final void restartDiscovery() {
        devices.clear();

        if (discoveryManager != null) {
            discoveryManager.removeListener(discoveryListener);
            discoveryManager.stop();
            discoveryManager = null;
        }

        discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.addListener(discoveryListener);
        discoveryManager.start();
    }

    /**
     * Delivered on the main thread. On reconnect, the follow-up runs 1000 ms later and only if the
     * dialog is still attached; a disconnect clears the list and the adapter at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netEvent(NetworkEvent netEvent) {
        if (netEvent.connected) {
            if (isAdded()) {
                MainHandler.get().postDelayed(new ActionRunner(this, 11), 1000);
            }
        } else {
            devices.clear();
            if (adapter != null) {
                adapter.updateDevices(devices);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_search, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, which sets mBannerAd to null.
        BannerAdManager.INSTANCE.destroy(mBannerAd);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping discovery and hiding the loading group here lets the next onResume pass the
        // guard in startSearch and search again.
        if (discoveryManager != null) {
            discoveryManager.removeListener(discoveryListener);
            discoveryManager.stop();
            discoveryManager = null;
        }
        mLoading.clearAnimation();
        mGroupLoading.setVisibility(View.INVISIBLE);

        if (timer != null) {
            timer.cancel();
        }
        // Logs one of two values, depending on whether any device was in the list when the dialog
        // paused.
        if (!devices.isEmpty()) {
            Analytics.logEventWithValue("connect_device_display", "connect_list_display");
        } else {
            Analytics.logEventWithValue("connect_device_display", "connect_empty_display");
        }

        BannerAdManager.INSTANCE.pause(mBannerAd);
    }

    @Override
    public void onResume() {
        // requireDialog throws if the fragment has no dialog, for example when it is used as an
        // embedded fragment.
        requireDialog().setCanceledOnTouchOutside(false);
        super.onResume();

        startSearch();
        Analytics.logEvent("connect_display");

        BannerAdManager.INSTANCE.resume(mBannerAd);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop so that netEvent is called only while the dialog is
        // started; registering the same subscriber twice would throw.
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
        // requireDialog throws without a dialog, and the window itself can still be null, hence
        // the check.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // White background, no dimming behind the dialog, and dark status and navigation icons
            // that contrast with it.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setDimAmount(0f);
            // Immersive bars with dark status and navigation icons
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        }
        ButterKnife.bind(this, view);

        adapter = new DeviceAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        DeviceAdapter deviceAdapter = adapter;
        FragmentActivity activity = requireActivity();
        SearchTvDeviceListener deviceListener = new SearchTvDeviceListener(this);
        // Clears any previous activity reference, then stores only a weak one, so the adapter does
        // not keep the activity alive.
        Reference activityRef = deviceAdapter.activityRef;
        if (activityRef != null) {
            activityRef.clear();
        }
        deviceAdapter.activityRef = new WeakReference<>(activity);
        deviceAdapter.selectionListener = deviceListener;


        mSpringView.setHeader(new SearchRefreshHeader(this));

        // Premium users and a detached dialog get no banner ad and no click callback on the
        // rectangle ad.
        if (!isAdded() || BaseApplication.isPremium()) return;
        BannerAdManager.INSTANCE.showSearchDeviceAd(requireActivity(), mBannerAd, AdUnitIds.searchBannerId, new SearchTvAdListener(this));
        mAd.setOnAdClickCallback(new FragmentHolder(this));
    }
}
