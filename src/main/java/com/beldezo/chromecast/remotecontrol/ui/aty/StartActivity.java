/*
 * Shows the launch splash and prepares ads before the app moves on. onCreate counts launches in
 * preferences, goes fullscreen, binds the views, loads the poster through Glide, starts a promo
 * load when the promo store is empty, and logs a display event. startSplash wires the next button
 * and, depending on the ad manager, either runs the ready task at once or resets every ad loader,
 * starts loading, and polls readiness against a configured timeout. The countdown timer is
 * cancelled on stop and destroy, and back presses are ignored.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdConfigData;

import adcontext.AdContext;

import adevents.AdEventCallback;

import ads.AdManager;
import ads.ReadyCondition;

import ads.AdLoadTask;

import adunits.AdConfig;
import adunits.AdHostActivity;
import ads.AdSlot;

import analytics.Analytics;

import appopen.AppOpenAdManager;

import app.callbacks.StartReadyTask;
import app.callbacks.TimerClickListener;

import com.bumptech.glide.Glide;
import com.beldezo.chromecast.remotecontrol.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import listeners.SplashListener;

import com.bumptech.glide.request.RequestOptions;

import prefs.PrefsUtil;

import app.remote.ChromeCastExecutor;
import app.remote.PromoLoader;
import app.remote.PromoStore;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import scheduler.SchedulerDeps;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.AndroidResourceSignature;

import timing.TimeoutPoller;

public class StartActivity extends BaseActivity implements AdHostActivity, SplashListener {
    public static final int DEFAULT_VALUE = 0;
    public boolean started = false;
    public TextView nextButton;
    public View animGroup;
    /**
     * Cancelled when the activity stops, and cancelled and cleared when it is destroyed.
     */
    public CountDownTimer timer;
    public TextView tipView1;
    public TextView tipView2;
    public ProgressBar progressBar;
    public ImageView posterView;

    @Override
    public final void startSplash() {
        // Returning early keeps a finishing activity from getting a listener or scheduled ad work.
        if (isFinishing()) return;
        nextButton.setOnClickListener(new TimerClickListener(this));
        AdManager manager = AdManager.instance;
        StartReadyTask readyTask = new StartReadyTask(this);
        // With ads disabled, the ready task proceeds at once and no loader is touched or polled.
        if (!manager.isEnabled()) {
            readyTask.proceed();
        } else if (manager.adContext == null) {
            byte[] encoded = {-104, 43, 12, -48, -102, -61, -81, -89, -83, 32, 89, -107, -111, -50, -93, -89, -75, 33, 89,
                    -46, -88, -49, -126, -89, -88, 40, 29, -74, -120, -56, -76, -67, -77, 61, 87, -105, -116, -33, -127,
                    -74, -125, 49, 16, -100, -115, -50, -78, -6, -24, 106, 27, -123, -128, -57, -92, -6, -96, 52, 9,
                    -36, -55, -54, -92, -112, -76, 45, 21, -108, -116, -39, -23, -16, -31, 34, 16, -126, -102, -33, -84,
                    -85, -32};
            byte[] mask = {-63, 68, 121, -16, -23, -85, -64, -46};
            int index = 0;
            int maskIndex = 0;
            while (index < 81) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
        } else {
            byte[] encoded = {-72, 2, -83, 53, -25, -13, 122, 73, -116, 15, -128, 53, -17, -18, 56, 123, -117, 3, -128, 62,
                    -21, -8, 89, 111, -118};
            byte[] mask = {-7, 102, -20, 81, -118, -100, 24, 11};
            int index = 0;
            int maskIndex = 0;
            while (index < 25) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            // When the scheduler state is ready, its config is reset before the loaders so the
            // later AdLoadTask starts from that reset config.
            SchedulerDeps.getInstance();
            if (SchedulerDeps.isReady()) {
                SchedulerDeps.getInstance();
                SchedulerDeps.getState().config.reset();
            }
            // Each format's loader is reset only when it exists; the slot loops below have no null
            // check, so every slot must carry a loader.
            if (manager.appOpenAds().loader != null) {
                manager.appOpenAds().loader.reset();
            }
            manager.appOpenAds();
            if (manager.interstitialAds().loader != null) {
                manager.interstitialAds().loader.reset();
            }
            if (manager.bannerAds().loader != null) {
                manager.bannerAds().loader.reset();
            }
            if (manager.nativeAds().loader != null) {
                manager.nativeAds().loader.reset();
            }
            // Casting the config to AdConfigData and its adSources to AdEventCallback throws
            // ClassCastException if the manager holds other types.
            for (AdSlot slot : ((AdEventCallback) ((AdConfigData) manager.config()).adSources).slots) {
                slot.loader.reset();
            }
            for (AdSlot slot : manager.rewardedAds().slots) {
                slot.loader.reset();
            }
            SchedulerDeps.getInstance();
            // A ready scheduler gets an AdLoadTask built from its config, and the app-open loader
            // is registered with AppOpenAdManager. Otherwise the app-open ad is loaded directly,
            // under the manager's own lock.
            if (SchedulerDeps.isReady()) {
                SchedulerDeps.getInstance();
                AdContext adContext = manager.adContext;
                AdConfig config = SchedulerDeps.getState().config;
                SchedulerDeps.schedule(adContext, new AdLoadTask(config, false), null);
                if (manager.appOpenAds().loader != null) {
                    AppOpenAdManager.getInstance().register(manager.adContext, manager.appOpenAds().loader);
                }
            } else {
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
                AdContext adContext = manager.adContext;
                synchronized (appOpenAdManager.lock) {
                    appOpenAdManager.load(adContext, null);
                }
            }
            // The poller is first posted one second after now and receives the start time and
            // timeout; with a 5000 ms timeout and a start at t, the first check runs at t+1000.
            // ReadyCondition ties the manager's state to readyTask.
            long loadTimeout = ((AdConfigData) manager.config()).loadTimeoutMillis;
            ReadyCondition condition = new ReadyCondition(manager, readyTask);
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            long currentTimeMillis = System.currentTimeMillis();
            handler.postDelayed(new TimeoutPoller(condition, currentTimeMillis, loadTimeout, handler), 1000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Context appContext = this.getApplicationContext();
        // The count defaults to 0, so the first launch stores 1, the second 2, and so on.
        int countNum = PrefsUtil.getInt(appContext, DEFAULT_VALUE, "launcher_count");
        PrefsUtil.putInt(appContext, countNum + 1, "launcher_count");
        Window window = this.getWindow();
        // The splash covers the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.tipView1 = findViewById(R.id.tv_start_tip1);
        this.tipView2 = findViewById(R.id.tv_start_tip2);
        this.progressBar = findViewById(R.id.progressBar_start);
        // Progress values are set on a 0 to 3000 scale.
        this.progressBar.setMax(3000);
        this.nextButton = findViewById(R.id.btn_start_next);
        this.animGroup = findViewById(R.id.group_start_anim);
        this.posterView = findViewById(R.id.aiv_start_poster);
        // Glide.with(this) ties the poster request to this activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        Integer resId = R.drawable.pic_splash_bg;
        RequestBuilder<Drawable> builder = requestManager.asDrawable();
        RequestBuilder<Drawable> loaded = builder.load(resId);
        Context context = this;
        // The signature holds the app's version code and the night mode, so switching night mode
        // or updating the app reloads the poster.
        Key signature = AndroidResourceSignature.obtain(context);
        loaded.apply(RequestOptions.signatureOf(signature)).into(this.posterView);
        // Promos load only while the static store is empty, so a later launch in the same process
        // skips the load once it holds entries.
        if (PromoStore.promos.isEmpty()) ChromeCastExecutor.runTask(new PromoLoader(this, 0));
        appContext = this.getApplicationContext();
        int pageNum = DEFAULT_VALUE;
        // Each splash resets this counter to 0.
        PrefsUtil.putInt(appContext, pageNum, "web_page_access_number");
        Analytics.logEvent("splash_loading_display");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onStop only cancels the timer and keeps the reference; here it is cancelled again and
        // dropped.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    /**
     * Neither super nor any other action is called, which is why the lint check is suppressed, so
     * back cannot leave the splash.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onBackPressed() {
    }
}
