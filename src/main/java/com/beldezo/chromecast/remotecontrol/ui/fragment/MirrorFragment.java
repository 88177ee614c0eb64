/*
 * Shows the screen-mirroring page: a looping ViewPager2 of slides with a dot indicator that
 * advances on its own, a banner ad for non-premium users, and buttons that open the more page, the
 * premium page or the system cast settings. The start button keeps use counts in preferences and
 * decides whether to mirror at once, show an interstitial first, or send the user to a reward
 * dialog or the premium page. Views are bound in onCreateView and unbound in onDestroyView, and
 * the auto-scroll timer is started in onViewCreated and onResume and cancelled in onPause. The
 * banner is paused, resumed and destroyed alongside the fragment's lifecycle.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MirrorPageAdapter;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.MoreActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;
import com.beldezo.chromecast.remotecontrol.ui.my.IndicatorView;

import adcount.AdClickCounter;
import adunits.AdUnitIds;
import analytics.Analytics;
import ads2.BannerAdManager;
import callbacks.InterstitialCallback;
import app.util.Session;
import indicator.IndicatorPageCallback;
import ads.InterstitialAdManager;
import mirror.ScreenMirrorState;
import prefs.PrefsUtil;

import java.lang.ref.WeakReference;

/**
 * Mirror Fragment
 */
@SuppressLint("NonConstantResourceId")
public class MirrorFragment extends BaseFragment {
    /**
     * Default used for every preference read here, so a counter that was never stored reads as 0.
     */
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.vp2_mirror)
    ViewPager2 mViewPager2;
    @BindView(R.id.indicator_mirror)
    IndicatorView mIndicator;
    @BindView(R.id.frame_ad_mirror)
    FrameLayout mAdLay;
    @BindView(R.id.push_ad_mirror)
    PushAdsBannerType mPushAdsBannerType;

    /**
     * Page index the pager opens on in onViewCreated, set without animation.
     */
    public int initialPage = 1;

    public MirrorPageAdapter pageAdapter;

    /**
     * Single timer reused across restarts; startAutoScroll creates it only when null, and
     * onDestroyView resets it to null.
     */
    public CountDownTimer autoScrollTimer;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    @OnClick({R.id.iv_subscribe_vip, R.id.iv_mirror_more, R.id.tv_mirror_start})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_mirror_more) {
            startActivityWithBundle(MoreActivity.class, null);
        } else if (id == R.id.iv_subscribe_vip) {
            Analytics.logEvent("enter_premium_page", "main_top");
            startActivityWithBundle(SubActivity.class, null);
        } else if (id == R.id.tv_mirror_start) {
            Analytics.logEvent("screen_mirroring_select_tv_click");
            // The start flow runs only while the fragment is attached and the Session.inC(300L)
            // check passes; otherwise the tap does nothing beyond the analytics event.
            if (isAdded() && Session.inC(300L) && isAdded()) {
                // The use count is raised before the checks below, so the first tap reads 1 and
                // the third reads 3.
                int count = PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "mirror_use_count") + 1;
                PrefsUtil.putInt(requireContext(), count, "mirror_use_count");
                if (BaseApplication.isPremium()) {
                    startScreenMirroring();
                } else {

                    int launcherCount = PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "launcher_count");
                    int permissionCount = PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "mirror_permission");
                    int mirrorUseCount = PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "mirror_use_count");

                    // Non-premium users get through while the two stored counts match or for the
                    // first two uses; from the third use on, only matching counts let them
                    // through.
                    if (permissionCount == launcherCount || mirrorUseCount < 3) {
                        // Counts taps that got through; taps 1 and 2 start mirroring with no ad.
                        int clickCount = PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "select_tv_click_count") + 1;
                        PrefsUtil.putInt(requireContext(), clickCount, "select_tv_click_count");
                        if (clickCount <= 2) {
                            startScreenMirroring();
                        } else {
                            if (!BaseApplication.isPremium()) {
                                // Ad pacing: with AdClickCounter.count at 0, count1 is 1 (odd), so
                                // the counter becomes 1 and mirroring starts; on the next tap
                                // count1 is 2 (even) and an interstitial is attempted.
                                int count1 = AdClickCounter.count + 1;
                                if (count1 % 2 == 0) {
                                    // When the ad is not ready the counter is left unchanged, so
                                    // the following tap tries the ad again and mirroring starts
                                    // now without one.
                                    if (InterstitialAdManager.getInstance().isLoaded() && InterstitialAdManager.getInstance().isAvailable()) {
                                        AdClickCounter.count += 1;
                                        InterstitialAdManager.getInstance().show(requireActivity(),
                                                "Inter_MirrorSelectTvClick",
                                                new InterstitialCallback(this));
                                        // Returns without starting mirroring here; the path after
                                        // the ad goes through the InterstitialCallback built with
                                        // this fragment.
                                        return;
                                    }
                                } else {
                                    AdClickCounter.count = count1;
                                }
                            }
                            startScreenMirroring();
                        }
                    } else {
                        if (PrefsUtil.getInt(requireContext(), DEFAULT_INDEX, "mirror_use_count") >= 3) {
                            // The cast assumes the host is MainActivity, whose reward dialog and
                            // result launcher are used below.
                            MainActivity activity = (MainActivity) requireActivity();
                            // A stored flag picks the reward dialog; without it the premium page
                            // opens with the function extra set to true.
                            if (PrefsUtil.getBoolean(requireContext(), "watched_ads_for_mirror")) {
                                activity.showRewardDialog("watched_ads_for_mirror");
                            } else {
                                Analytics.logEvent("enter_premium_page", "click_screen_select");
                                Intent intent = new Intent(activity, SubActivity.class);
                                intent.putExtra("function", true);
                                activity.resultLauncher.launch(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks mirroring as active and opens the system cast settings when some activity can handle
     * them; the flag is cleared again in onResume.
     */
    public final void startScreenMirroring() {

        ScreenMirrorState.isActive = true;

        try {
            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
            // NEW_TASK with CLEAR_TOP opens the settings screen in its own task rather than on top
            // of this app's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no activity resolves the intent nothing happens and no message is shown; the
            // toast appears only if starting the activity throws.
            if (isAdded() && intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            String text = getString(R.string.device_not_supported_mirror);
            if (isAdded()) {
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                Toast toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT);
                // Places the toast a quarter of the screen height above the bottom, for example
                // 600 px up on a 2400 px tall display.
                toast.setGravity(Gravity.BOTTOM, 0, screenHeight / 4);
                if (!requireActivity().isDestroyed()) {
                    toast.show();
                }
            }
        }
    }

    /**
     * Start auto-scrolling the ViewPager2
     */
    public final void startAutoScroll() {
        if (autoScrollTimer == null) {
            // Counts down 2800 ms with 200 ms ticks; ticks are ignored and only the finish moves
            // the pager.
            autoScrollTimer = new WeakReference<>(new CountDownTimer(2800, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The pager can be null after onDestroyView unbinds it, in which case the page
                    // is not changed.
                    if (mViewPager2 != null) {
                        int nextItem = mViewPager2.getCurrentItem();
                        // Advances one page, for example from 1 to 2, then calls startAutoScroll
                        // again, which restarts the same timer and gives one page turn every 2.8
                        // seconds.
                        mViewPager2.setCurrentItem(++nextItem);
                    }
                    startAutoScroll();
                }
            }).get();
        }
        // Cancelling before starting makes a repeated call restart the countdown from 2800 ms
        // instead of leaving an earlier run going.
        autoScrollTimer.cancel();
        autoScrollTimer.start();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_miror, container, false);
        // Binds the @BindView fields and @OnClick handler against the inflated layout, so they are
        // usable from onViewCreated onward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before unbind, because unbind sets mAdLay to null.
        BannerAdManager.INSTANCE.destroy(mAdLay);
        unbinder.unbind();
        super.onDestroyView();
        // Dropping the timer makes the next startAutoScroll build a new one for the new view.
        autoScrollTimer = null;
    }

    @Override
    public void onPause() {
        // Stops page turns while the fragment is not visible; onResume starts them again.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        super.onPause();
        BannerAdManager.INSTANCE.pause(mAdLay);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the flag that startScreenMirroring set before opening cast settings, so returning
        // here resets it.
        if (ScreenMirrorState.isActive) {
            ScreenMirrorState.isActive = false;
        }

        // Restarts the countdown that onPause cancelled; on first display this restarts the one
        // begun in onViewCreated.
        startAutoScroll();

        Analytics.logEvent("cast_screen_mirroring_display");
        WifiManager wifiManager = null;
        if (isAdded()) {
            Context context = requireContext();
            if (context != null) {
                wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
        }
        // Logs connected only when Wi-Fi is enabled; a detached fragment or a missing manager logs
        // disconnect.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            Analytics.logEvent("screen_mirroring_network_status", "network_connected");
        } else {
            Analytics.logEvent("screen_mirroring_network_status", "network_disconnect");
        }

        BannerAdManager.INSTANCE.resume(mAdLay);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached before setCurrentItem so that the pager has items to select at
        // initialPage.
        pageAdapter = new MirrorPageAdapter();
        mViewPager2.setAdapter(pageAdapter);
        // Keeps two pages on each side built ahead so the scroll does not need to lay out a page
        // as it arrives.
        mViewPager2.setOffscreenPageLimit(2);
        mViewPager2.setCurrentItem(initialPage, false);

        // A 3 dp dot size converted to pixels through the indicator's own helper.
        int indicatorSize = mIndicator.dpToPx(3.0F);
        // The selected size follows the normal size while both are equal
        if (mIndicator.indicatorSize == mIndicator.selectedSize) {
            mIndicator.selectedSize = indicatorSize;
        }
        mIndicator.indicatorSize = indicatorSize;
        mIndicator.spacing = mIndicator.dpToPx(-1.0F);
        mIndicator.shape = 1;
        mIndicator.normalColor = Color.parseColor("#D5E1F7");
        mIndicator.selectedColor = Color.parseColor("#3467EB");
        mIndicator.strokeWidth = 3.0F;
        if (mViewPager2 != null && mViewPager2.getAdapter() != null) {
            // The adapter holds two extra pages for looping
            mIndicator.indicatorCount = mViewPager2.getAdapter().getItemCount() - 2;
            // For example, 5 adapter items give 3 dots; with 1 or fewer counted pages the
            // indicator is hidden.
            mIndicator.setVisibility(mIndicator.indicatorCount <= 1 ? View.GONE : View.VISIBLE);
            mIndicator.requestLayout();
            // This callback keeps the indicator in step with the pager as pages change.
            mViewPager2.registerOnPageChangeCallback(new IndicatorPageCallback(mIndicator, mViewPager2));
        }

        // A second page callback, separate from the indicator's, that receives this fragment.
        mViewPager2.registerOnPageChangeCallback(new MirrorPageChangeListener(this));

        startAutoScroll();

        if (isAdded()) {
            if (!BaseApplication.isPremium()) {
                // Only non-premium users get a banner, but pause, resume and destroy run for every
                // user.
                BannerAdManager.INSTANCE.showBanner(requireActivity(), mAdLay, AdUnitIds.ADAPTIVE_MIRROR_PAGE_BANNER,
                        "Adaptive_MirrorPage", new MirrorAdListener(this));
            }
        }
    }

}
