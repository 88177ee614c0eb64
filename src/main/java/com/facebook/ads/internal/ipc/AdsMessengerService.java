/*
 * A bound Android service that runs interstitial and rewarded ad requests, received as Messenger
 * messages, inside its own process. onCreate sets up process-wide config and the app context,
 * wraps an IncomingHandler in the Messenger that onBind returns, and may bind to a priority
 * service. A client registers an ad id first, because load, show and reward messages for an id
 * with no AdCache entry only log error 1012. Each entry keeps the client's reply Messenger and the
 * AdHandle created on the first load. onDestroy destroys every stored handle, empties the cache,
 * then unbinds if a binding is live.
 */
package com.facebook.ads.internal.ipc;

import app.adapter.StringMathUtil;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.RewardData;

import config.AdsConfig;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

import adapters.AdAdapter;
import adapters.RewardedVideoAdapter;

import ads.render.AdLoaderBase;

import handlers.AdHandle;
import handlers.InterstitialAdHandler;
import handlers.RewardedAdHandler;
import handlers.InterstitialAdLoader;
import handlers.RewardedAdLoader;

import logging.ErrorLogger;

import cache.AdCache;

import roku.playback.PlaybackEnvironment;

import ads.init.AdsInitializer;

import remoteconfig.RemoteConfig;

import appcontext.AppContextHolder;

/**
 * The service keeps no ad state of its own: ads live in the process-wide AdCache singleton, which
 * both the handler and onDestroy go through.
 */
@UiThread
public class AdsMessengerService extends Service {

    /**
     * Tracks whether the priority-service binding is live, so onDestroy only unbinds when a
     * connection exists.
     */
    private class BindingConnection implements ServiceConnection {

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            bound = true;
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            bound = false;
            // A binding stays registered after a disconnect and the system may reconnect it, so it
            // is dropped explicitly here.
            unbindService(connection);
        }
    }

    /**
     * Set in onCreate, which Android runs before onBind hands out its binder.
     */
    public Messenger messenger;
    /**
     * Written only by the connection callbacks and read in onDestroy.
     */
    public boolean bound;
    public final BindingConnection connection = new BindingConnection();

    @Override
    public final void onCreate() {
        // Marks the process-wide config as running inside this service before any initialization
        // runs.
        AdsConfig.inServiceProcess = true;
        // Holding the AdsInitializer class lock makes the null check and setUp one step, so the
        // first-time setup runs once for callers that take the same lock.
        synchronized (AdsInitializer.class) {
            if (AppContextHolder.appContext == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext != null) {
                    AppContextHolder.appContext = applicationContext.getApplicationContext();
                }
                // setUp runs even when getApplicationContext returned null, and then appContext
                // stays null.
                AdsInitializer.setUp(applicationContext);
            }
        }
        // Unlike setUp, initialize runs on every onCreate.
        AdsInitializer.initialize(this);
        IncomingHandler messageHandler = new IncomingHandler(getApplicationContext());
        messenger = new Messenger(messageHandler);
        // Circular binding is on when remote config holds no value for this key.
        if (RemoteConfig.getInstance(getApplicationContext()).getBoolean("adnw_enable_circular_process_binding", true)) {
            //Intent for the priority service
            Intent priorityService = new Intent(getApplicationContext(), AdsProcessPriorityService.class);
            //Bind to that service
            bindService(priorityService, connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public final void onDestroy() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // map. An entry that was registered but never loaded has a null handle and is only
        // removed.
        Iterator<Map.Entry<String, AdCache.CacheEntry>> iterator = AdCache.getInstance().entries.entrySet().iterator();
        while (iterator.hasNext()) {
            AdHandle handle = iterator.next().getValue().handle;
            if (handle != null) {
                handle.destroy();
            }
            iterator.remove();
        }
        if (bound) {
            unbindService(connection);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * The no-argument Handler constructor uses the looper of the thread that builds it, here the
     * thread running onCreate, so messages are handled one at a time in arrival order.
     */
    @VisibleForTesting
    public static final class IncomingHandler extends Handler {

        /**
         * Supplies the context and the AdCache that replies are sent through. Entry lookups go
         * through AdCache.getInstance() instead.
         */
        public final PlaybackEnvironment processor;

        public IncomingHandler(Context context) {
            processor = new PlaybackEnvironment(context);
        }

        @Override
        public final void handleMessage(Message msg) {
            // The id is read once before dispatch so that every branch keys on the same value.
            final String adId = msg.getData().getString("STR_AD_ID_KEY");
            switch (msg.what) {
                // Registration replaces any earlier entry for the same id with one holding the new
                // reply Messenger.
                case 1:
                    AdCache.getInstance().entries.put(adId, new AdCache.CacheEntry(msg.replyTo, adId));
                    break;
                // Unregistering only removes the entry and does not call destroyAd as 1012 and
                // 2002 do.
                case 2:
                    AdCache.getInstance().entries.remove(adId);
                    break;
                default:
                    handleAdMessage(msg, adId);
                    break;
            }
        }

        // Handles the load, show, destroy and reward requests for a registered ad.
        private void handleAdMessage(Message msg, String adId) {
            Context context = processor.context;
            AdCache cache = processor.adCache;
            switch (msg.what) {
                // Interstitial load. The loader is built and the global settings bundle is set
                // before the entry lookup, so both happen even for an unknown id. The first load
                // creates a handler and stores it in the entry, and later loads reuse it.
                case 1010: {
                    String placementId = msg.getData().getString("STR_PLACEMENT_KEY");
                    String bidPayload = msg.getData().getString("STR_BID_PAYLOAD_KEY");
                    EnumSet cacheFlags = (EnumSet) msg.getData().getSerializable("SRL_INT_CACHE_FLAGS_KEY");
                    String extraHints = msg.getData().getString("STR_EXTRA_HINTS_KEY");
                    AdsConfig.settingsBundle = msg.getData().getBundle("BUNDLE_SETTINGS_KEY");
                    InterstitialAdLoader loader = new InterstitialAdLoader(context, null, placementId);
                    loader.extraHints = extraHints;
                    loader.bidPayload = bidPayload;
                    loader.cacheFlags = cacheFlags;
                    AdCache.CacheEntry entry = AdCache.getInstance().entries.get(adId);
                    if (entry == null) {
                        ErrorLogger.logError(1012, context, new Exception(StringMathUtil.concat("Missing ad: ", adId)), "api");
                        return;
                    }
                    AdHandle handle = entry.handle;
                    if (handle == null) {
                        InterstitialAdHandler handler = new InterstitialAdHandler(loader, cache, adId);
                        handler.load(loader.cacheFlags, loader.bidPayload);
                        entry.handle = handler;
                    } else if (handle instanceof InterstitialAdHandler) {
                        ((InterstitialAdHandler) handle).load(loader.cacheFlags, loader.bidPayload);
                    }
                    // Acknowledged with 1015 whenever the entry exists, even if it holds a
                    // rewarded handler and nothing was loaded.
                    cache.sendMessage(1015, adId, null);
                    return;
                }
                // Show: only an interstitial handle is shown and acknowledged with 1016. A missing
                // entry or another handle type logs 1012 and sends no reply.
                case 1011: {
                    AdCache.CacheEntry entry = AdCache.getInstance().entries.get(adId);
                    AdHandle handle = entry != null ? entry.handle : null;
                    if (handle instanceof InterstitialAdHandler) {
                        ((InterstitialAdHandler) handle).show();
                        cache.sendMessage(1016, adId, null);
                        return;
                    }
                    ErrorLogger.logError(1012, context, new Exception("Missing bundle for message: " + msg), "api");
                    return;
                }
                // Destroy is delegated to AdCache.destroyAd and then acknowledged with 1017.
                case 1012:
                    AdCache.getInstance().destroyAd(adId);
                    cache.sendMessage(1017, adId, null);
                    return;
                case 2000: {
                    String placementId = msg.getData().getString("STR_PLACEMENT_KEY");
                    String bidPayload = msg.getData().getString("STR_BID_PAYLOAD_KEY");
                    // Bundle.getBoolean returns false when the key is absent, so failing on cache
                    // failure defaults to off.
                    Boolean failOnCacheFailure = msg.getData().getBoolean("BOOL_RV_FAIL_ON_CACHE_FAILURE_KEY");
                    String extraHints = msg.getData().getString("STR_EXTRA_HINTS_KEY");
                    AdsConfig.settingsBundle = msg.getData().getBundle("BUNDLE_SETTINGS_KEY");
                    RewardedAdLoader loader = new RewardedAdLoader(context, placementId, null);
                    loader.extraHints = extraHints;
                    loader.bidPayload = bidPayload;
                    loader.failOnCacheFailure = failOnCacheFailure;
                    // Only a RewardData value is applied. Any other serializable, or none, leaves
                    // the loader's reward data unset.
                    Serializable rewardData = msg.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
                    if (rewardData instanceof RewardData) {
                        loader.rewardData = (RewardData) rewardData;
                    }
                    AdCache.CacheEntry entry = AdCache.getInstance().entries.get(adId);
                    if (entry == null) {
                        ErrorLogger.logError(1012, context, new Exception(StringMathUtil.concat("Missing ad: ", adId)), "api");
                        return;
                    }
                    AdHandle handle = entry.handle;
                    if (handle == null) {
                        RewardedAdHandler handler = new RewardedAdHandler(loader, cache, adId);
                        handler.load(loader.bidPayload, loader.failOnCacheFailure);
                        entry.handle = handler;
                    } else if (handle instanceof RewardedAdHandler) {
                        ((RewardedAdHandler) handle).load(loader.bidPayload, loader.failOnCacheFailure);
                    }
                    // As with interstitials, the 2010 acknowledgement also goes out when the entry
                    // holds a handler of the other type.
                    cache.sendMessage(2010, adId, null);
                    return;
                }
                case 2001: {
                    AdCache.CacheEntry entry = AdCache.getInstance().entries.get(adId);
                    AdHandle handle = entry != null ? entry.handle : null;
                    if (handle instanceof RewardedAdHandler) {
                        ((RewardedAdHandler) handle).show(msg.getData().getInt("INT_RV_APP_ORIENTATION_KEY", 0));
                        cache.sendMessage(2011, adId, null);
                        return;
                    }
                    // A non-rewarded or missing handle gets no 2011 reply, only the logged error.
                    ErrorLogger.logError(1012, context, new Exception(StringMathUtil.concat("Missing ad: ", adId)), "api");
                    return;
                }
                // Same destroy path as 1012, acknowledged with 2012.
                case 2002:
                    AdCache.getInstance().destroyAd(adId);
                    cache.sendMessage(2012, adId, null);
                    return;
                // Reward update. The data is always stored on the handler's loader, so a later
                // load uses it. A payload that is not RewardData is ignored and no reply is sent.
                case 2003: {
                    AdCache.CacheEntry entry = AdCache.getInstance().entries.get(adId);
                    AdHandle handle = entry != null ? entry.handle : null;
                    if (!(handle instanceof RewardedAdHandler)) {
                        ErrorLogger.logError(1012, context, new Exception(StringMathUtil.concat("Missing ad: ", adId)), "api");
                        return;
                    }
                    RewardedAdHandler handler = (RewardedAdHandler) handle;
                    Serializable serializable = msg.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
                    if (serializable instanceof RewardData) {
                        RewardData rewardData = (RewardData) serializable;
                        handler.loader.rewardData = rewardData;
                        // Once the ad is loaded, the reward also has to reach the adapter directly
                        if (handler.adLoaded) {
                            AdLoaderBase adLoader = handler.adLoader;
                            AdAdapter adapter = adLoader.adapter;
                            // An exception thrown here leaves handleMessage on the looper thread
                            // uncaught, which ends the service process.
                            if (adapter == null) {
                                throw new IllegalStateException("no adapter ready to set reward on");
                            }
                            // This type check guards the RewardedVideoAdapter cast below.
                            if (adapter.getPlacementType() != 6) {
                                throw new IllegalStateException("can only set on rewarded video ads");
                            }
                            ((RewardedVideoAdapter) adLoader.adapter).rewardData = rewardData;
                        }
                    }
                    return;
                }
                default:
                    // Unknown message codes fall through to Handler's default handleMessage, which
                    // does nothing.
                    super.handleMessage(msg);
                    return;
            }
        }
    }
}
