/*
 * Sets up the process at startup: billing and subscription state, ads, usage analytics and
 * cast-device discovery. attachBaseContext installs MultiDex and then tries to stop the runtime's
 * finalizer watchdog by reflection. onCreate fills the shared BillingPayManagerProxy singleton
 * (logger, exception handler, purchase store, client, SKU repository), marks it enabled, and then
 * queues its init coroutines. isPremium reads that same singleton, so before onCreate has enabled
 * it, isPremium reports false. After billing, onCreate builds the ad configuration through a
 * builder chain and hands the result to AdManager, and it ends with analytics and device
 * discovery.
 */
package com.beldezo.chromecast.remotecontrol;

import app.adapter.BundleFunction;

import ads.AdConfigData;
import ads.ForegroundAdTracker;

import adevents.AdEventCallback;
import adevents.AdItem;
import adevents.AdPlacement;

import adfilter.ActivityFilter;
import adloader.AdRequestLoader;
import adnavigation.NavigationConfig;
import adrequest.AdRequestSettings;

import ads.AdLoadTask;
import ads.AdManager;

import adsetup.AdConfigBuilderContract;
import adsetup.AdConfigContract;
import adsetup.AdConfigRegistry;

import adunits.AdUnitIds;
import analytics.Analytics;

import app.billing.pay.BillingExceptionHandler;
import app.billing.pay.BillingManagerInitCoroutine;
import app.billing.pay.BillingPayClient;
import app.billing.pay.PayInitContinuation;
import app.billing.pay.StringTable;
import app.billing.log.ActivityTracker;
import app.billing.log.BillingConstants;
import app.billing.log.ProcessGuard;
import app.billing.log.PurchaseUpdateHandler;
import app.billing.purchase.InternalBillingRepository;
import app.billing.purchase.PurchaseManager;
import app.billing.SignatureVerifier;
import app.vip.VipManager;

import hooks.PurchaseVerifier;
import backend.LegacyBillingBackend;

import billing.BillingGate;
import billing.pay.BillingPayManagerProxy;

import app.remote.CastSession;
import chain.ChainTask;

import config.BillingConfig;
import config.ConfigKeys;

import strings.StringDecoder;
import dialogs.DialogHolder;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lifecycle.LifecycleApplication;
import lifecycle.ActivityLifecycleCallbacks;

import logging.Logger;
import logging.LoggerConfig;

import setup.ConfigTask;
import startup.InitTask;
import tasks.TaskQueue;
import settings.AdSettings;

import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;
import com.connectsdk.discovery.DiscoveryManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclass of LifecycleApplication; onCreate appends to the inherited lifecycleCallbacks list as
 * well as registering a platform activity callback.
 */
public class BaseApplication extends LifecycleApplication {

    /**
     * Subscription product ids, copied in this order into the onceIds list that
     * PurchaseUpdateHandler receives.
     */
    public static final String[] subscriptionSkus = new String[]{
        "premium_weekly",
        "premium_monthly",
        "premium_yearly"
    };

    /**
     * Runs before onCreate; MultiDex is installed right after super so classes from secondary dex
     * files load before any other code here touches them.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Stop the FinalizerWatchdogDaemon through reflection
        try {
            // The stop method is declared on the daemon's superclass, hence getSuperclass, and
            // INSTANCE is a static field, so it is read with field.get(null).
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method stopMethod = daemonClass.getSuperclass().getDeclaredMethod("stop");
            stopMethod.setAccessible(true);

            Field field = daemonClass.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object obj = field.get(null);
            stopMethod.invoke(obj);
        } catch (Throwable e) {
            // Any failure (class absent on this runtime, reflective access refused) only prints a
            // stack trace, so attachBaseContext never fails because of this block.
            e.printStackTrace();
        }
    }

    /**
     * When true, isPremium returns true at once without consulting billing; nothing in this file
     * sets it.
     */
    public static boolean verified = false;

    public static boolean SUBSCRIPTION_STATUS;

    /**
     * Result path: verified true gives true; a destroyed proxy throws IllegalStateException; a
     * proxy not yet enabled logs a warning and gives false; otherwise the VipManager's verdict
     * decides, with a missing VipManager counting as false.
     */
    public static boolean isPremium() {
        if (!verified) {
            BillingGate.check();
            BillingPayManagerProxy manager = BillingPayManagerProxy.Holder.INSTANCE;
            if (manager.destroyed) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                throw new IllegalStateException(errorMsg);
            }
            Boolean vip;
            if (!manager.enabled) {
                ProcessGuard.getLogger().warn(BillingPayManagerProxy.NOT_INITIALIZED_MESSAGE);
                vip = null;
            } else {
                VipManager vipManager = manager.vipManager;
                // processVip combines the stored VIP flag (the first delegated property) with the
                // reporter's current purchases and purchase history.
                vip = vipManager != null
                        ? vipManager.processVip(((Boolean) vipManager.vipStatus.getValue(vipManager, VipManager.delegatedProperties[0])).booleanValue(), vipManager.reporter.getPurchases(), vipManager.reporter.getHistory())
                        : false;
            }
            // Null (billing not ready) and false (not subscribed) both return false, so callers
            // cannot tell the two apart.
            if (vip == null || !vip) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters: billing proxy configured and enabled, then its coroutines queued, then ads,
     * analytics and discovery; a thrown exception at any stage stops every later stage.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        StringTable.lookupText(new byte[]{}, new byte[]{});
        String pkg = getPackageName();
        // new ArrayList copies the list, so onceIds is a mutable list separate from the static
        // array.
        List skuList = Arrays.asList(subscriptionSkus);
        ArrayList onceIds = new ArrayList(skuList);
        ArrayList<String> adIds = new ArrayList<>();
        ArrayList<String> consentIds = new ArrayList<>();

        BillingGate verifier = new BillingGate();
        StringTable.lookupText(new byte[]{}, new byte[]{});

        LoggerConfig loggerConfig = new LoggerConfig();
        loggerConfig.tag = "billing";
        Logger logger = new Logger(loggerConfig);

        // Its packageName is compared with ConfigKeys.EXPECTED_PACKAGE below; if equal, onCreate
        // throws IllegalArgumentException before any billing object is built.
        BillingConfig billingConfig = new BillingConfig(pkg);

        StringTable.lookupText(new byte[]{}, new byte[]{});
        StringTable.lookupText(new byte[]{}, new byte[]{});
        StringTable.lookupText(new byte[]{}, new byte[]{});
        StringTable.lookupText(new byte[]{}, new byte[]{});
        StringTable.lookupText(new byte[]{}, new byte[]{});
        StringTable.lookupText(new byte[]{}, new byte[]{});

        BillingPayManagerProxy.Companion.ProxyConfig config = new BillingPayManagerProxy.Companion.ProxyConfig();
        config.vipStatusListener = null;

        // The configured package must not be the default one
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String expectedPackageName = ConfigKeys.EXPECTED_PACKAGE;
        if (Intrinsics.areEqual(billingConfig.packageName, expectedPackageName)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stored as config.options; it is later read back through getOptions as the
        // PurchaseVerifier for BillingPayClient and, if it is a LegacyBillingBackend, as the
        // manager callback.
        SignatureVerifier verifierConfig = new SignatureVerifier("");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        config.options = verifierConfig;

        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // commit writes synchronously, so the -1 value is on disk before the billing objects below
        // are created; MODE_MULTI_PROCESS lets other processes reading these prefs see it.
        SharedPreferences.Editor editor = getSharedPreferences(
                BillingConstants.PREFS_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putInt(keyName, -1);
        editor.commit();

        BillingPayManagerProxy manager = BillingPayManagerProxy.Holder.INSTANCE;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Logger and exception handler are set before the enabled flag, so the coroutines launched
        // later find them in place.
        manager.logger = logger;

        BillingExceptionHandler scope = new BillingExceptionHandler(CoroutineExceptionHandler.Key);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        manager.coroutineScope = scope;

        // Initialization may happen only once
        if (manager.enabled) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(errorMsg);
        }
        // isPremium reads both flags: enabled lets it consult the VipManager, and destroyed false
        // keeps it from throwing.
        manager.enabled = true;
        manager.destroyed = false;
        manager.augmentEnabled = false;

        // The store is assigned to the manager and kept locally; adIds and consentIds are passed
        // empty.
        PurchaseUpdateHandler backendHandler = manager.purchaseStore = new PurchaseUpdateHandler(this, null, onceIds, adIds, consentIds);

        PurchaseVerifier legacyBackend = config.getOptions();
        BillingPayClient purchaseHandler = new BillingPayClient(this, backendHandler, manager, legacyBackend);
        manager.billingClient = purchaseHandler;

        LegacyBillingBackend dialogBackend;
        // The callback is set only when the options object is a LegacyBillingBackend; for any
        // other type it stays null.
        if (config.getOptions() instanceof LegacyBillingBackend) {
            PurchaseVerifier backend = config.getOptions();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            dialogBackend = (LegacyBillingBackend) backend;
        } else {
            dialogBackend = null;
        }
        manager.callback = dialogBackend;

        // Registered before the init coroutines are queued, so activity changes are tracked while
        // billing connects.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        if (manager.purchaseStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }

        InternalBillingRepository billingRepository = new InternalBillingRepository();
        PurchaseManager skuRepo = new PurchaseManager(billingRepository);
        skuRepo.initialize(billingConfig, this, 28800000L);
        manager.skuRepository = skuRepo;

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineContext mainDispatcher = Dispatchers.getMain();
        // Both jobs use the manager as scope and the Main dispatcher plus its exception handler;
        // onCreate runs on the main thread, so they are queued and start only after onCreate
        // returns, the manager init before PayInitContinuation.
        BuildersKt.launch(
                manager,
                mainDispatcher.plus(manager.getCoroutineScope()),
                CoroutineStart.DEFAULT,
                new BillingManagerInitCoroutine(manager, config, null)
        );
        BuildersKt.launch(
                manager,
                mainDispatcher.plus(manager.getCoroutineScope()),
                CoroutineStart.DEFAULT,
                new PayInitContinuation(manager, null)
        );
        // The gate is published only after the proxy is fully configured.
        BillingGate.instance = verifier;

        AdManager adManager = AdManager.INSTANCE;
        // Register ad manager reference in registry
        AdConfigRegistry registry = AdConfigRegistry.INSTANCE;
        // The registry needs the manager reference before builder() is asked for a builder.
        registry.adManager = adManager;

        // Base configuration with request settings
        AdConfigBuilderContract configBuilder = registry.builder();
        AdRequestSettings requestConfig = new AdRequestSettings();
        requestConfig.unitId = AdUnitIds.bannerUnit;
        requestConfig.priority = 1;

        AdConfigBuilderContract navConfig = configBuilder != null ? configBuilder.setRequestSettings(requestConfig) : null;
        NavigationConfig navigationConfig1 = new NavigationConfig();
        navigationConfig1.unitId = AdUnitIds.openAdUnit;
        navigationConfig1.switchKey = "OpenAd_Switch";
        navigationConfig1.bundleFunction = new BundleFunction(3);
        // Exclude specific activities from navigation ads
        Class[] navExcludedClasses = {StartActivity.class};
        // removeAll then addAll keeps each excluded class exactly once: a list already holding
        // StartActivity becomes empty, then holds it once again.
        ArrayList navExcluded = navigationConfig1.excludedActivities;
        navExcluded.removeAll(Arrays.asList(navExcludedClasses));
        navExcluded.addAll(Arrays.asList(navExcludedClasses));
        AdConfigBuilderContract configWithNavigation = navConfig.setNavigationConfig(navigationConfig1);

        ActivityFilter activityfilterconfig = new ActivityFilter();
        activityfilterconfig.unitId = AdUnitIds.nativeUnit;
        Class[] filterExcludedClasses = {StartActivity.class};
        ArrayList filterExcluded = activityfilterconfig.excludedActivities;
        filterExcluded.removeAll(Arrays.asList(filterExcludedClasses));
        filterExcluded.addAll(Arrays.asList(filterExcludedClasses));
        AdConfigBuilderContract configWithFilter = configWithNavigation.setExcludedActivities(activityfilterconfig);

        AdEventCallback tempEvents = new AdEventCallback();
        AdEventCallback events = tempEvents;
        // Two event slots, primary and secondary, both created with the flag false.
        AdItem[] items = new AdItem[2];
        items[0] = new AdItem(AdUnitIds.slotA, AdPlacement.PRIMARY, false);
        items[1] = new AdItem(AdUnitIds.slotB, AdPlacement.SECONDARY, false);
        events.items.addAll(Arrays.asList(items));
        events.enabled = true;
        // Event handling gives up after 15000 ms, i.e. 15 seconds.
        events.timeoutMillis = 15000L;
        AdConfigBuilderContract configWithEvents = configWithFilter.setAdEventCallback(events);

        AdRequestLoader tempLoader = new AdRequestLoader();
        AdRequestLoader loader = tempLoader;
        loader.unitId = AdUnitIds.requestUnit;
        loader.autoLoad = true;

        // Each builder call returns the builder for the next, and build() yields the contract
        // checked below.
        AdConfigContract contract = configWithEvents
                .setRequestLoader(loader)
                .disableAutoLoad()
                .useExtendedRetry()
                .disableTagForUnderAge()
                .setAdSettings(new AdSettings())
                .build();

        // Mark manager as initialized
        adManager.initialized.set(true);

        // Any contract that is not AdConfigData makes the else branch throw, so analytics and
        // discovery never start.
        if (contract instanceof AdConfigData) {
            AdConfigData adConfig = (AdConfigData) contract;
            adManager.application = this;
            adManager.config = adConfig;

            AtomicBoolean shownOnce = adManager.shownOnce;
            // getAndSet is atomic, so only the first caller to flip shownOnce adds a
            // ForegroundAdTracker; later callers see true and add nothing.
            boolean alreadyShown = shownOnce.getAndSet(true);
            ArrayList<ActivityLifecycleCallbacks> callbacks = lifecycleCallbacks;
            if (!alreadyShown) {
                callbacks.add(new ForegroundAdTracker());
            }

            if (adManager.isEnabled()) {
                if (!shownOnce.getAndSet(true)) {
                    callbacks.add(new ForegroundAdTracker());
                }

                // Both tasks go to the shared TaskQueue; ConfigTask is posted only if isEnabled
                // still holds when checked again.
                TaskQueue.instance().post(new InitTask(13, adManager, this));

                if (adManager.isEnabled()) {
                    TaskQueue.instance().post(new ConfigTask(8, adManager, this));
                }

                // Display existing ad or start new ad loading
                if (adManager.started.get()) {
                    // An ad already started is shown through the dialog holder for the settings'
                    // placement; otherwise a ChainTask wrapping the load task is queued.
                    DialogHolder.INSTANCE.show(this, adManager.getSettings().placementId);
                } else {
                    AdLoadTask loadTask = new AdLoadTask(adManager, this);
                    TaskQueue.instance().post(new ChainTask(adManager, this, loadTask, 3));
                }
            }
        } else {
            // XOR-decode the error message
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            // The key index wraps at 8, so byte i is XORed with key[i % 8]; for example byte 9
            // uses key[1]. The result is decoded as UTF-8 and thrown.
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String strOther = new String(encoded, charset);
            throw new IllegalArgumentException(strOther);
        }

        // Initialize Umeng Analytics
        UMConfigure.setLogEnabled(false);
        // With enabled forced to false, the conditional in the init call below takes its second
        // operand; application is set before init.
        Analytics.enabled = false;
        MobclickAgent.PageMode mode = MobclickAgent.PageMode.AUTO;
        Analytics.application = this;
        UMConfigure.init(this, Analytics.enabled ? "0123456789012345679" : "", "", 1, "");
        // Page collection mode AUTO is applied after init.
        MobclickAgent.setPageCollectionMode(mode);

        // Initialize ConnectSDK discovery manager
        CastSession.getInstance();
        Context applicationContext = getApplicationContext();
        // init must run before getInstance; pairing is turned on and the default device types are
        // registered, but discovery itself is not started here.
        DiscoveryManager.init(applicationContext);
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
    }
}
