/*
 * Base for banner providers: subclasses do the actual loading, while this class keeps
 * per-container and per-unit state in hash maps keyed by a container's tag string or by the
 * AdUnit. Container keys come from keyOf, which tags untagged containers. The holder and
 * load-state maps go through holderKey, which merges all containers of a unit into one entry in
 * shared mode. Refreshes and retries are Runnables posted on a main-looper Handler and remembered
 * per unit so they can be cancelled. Only the slot accessors synchronize, on this object; the
 * other maps are accessed without locking.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import adevents.AdEventCallback;
import adkit.AdType;
import adload.AdLoadListener;
import adload.BannerAd;
import admodel.AdEntry;
import admodel.AdListenerBase;
import admodel.AdSettings;
import admodel.AdSlotContract;
import admodel.AdUnit;
import ads.AdConfigData;
import ads.AdManager;
import ads.AdSlot;
import adunits.AdConfig;
import analytics.Analytics;
import api.AdResult;

/**
 * The bookkeeping of a banner provider: per container key its slot, listener and state; per ad
 * unit its ad view, load state, refresh and retry. A key is the tag of the container.
 */
public abstract class AdProviderBase {
    public final Object lock = new Object();
    /**
     * Slots by container key; getSlot, putSlot and removeSlot synchronize on this object to reach
     * it.
     */
    public final HashMap<String, AdEntry> slots = new HashMap<>();
    /**
     * The pending refresh Runnable of each unit, kept so stopRefresh can cancel it; the Runnable
     * removes its own entry when it fires.
     */
    public final HashMap<AdUnit, Runnable> scheduled = new HashMap<>();
    public final HashMap<AdUnit, Boolean> loadingFlags = new HashMap<>();
    /**
     * Ad views, keyed by holderKey rather than by the raw container key.
     */
    private final HashMap<String, AdViewHolder> holders = new HashMap<>();
    /**
     * Load states keyed the same way as holders, so shared mode also shares one state per unit.
     */
    private final HashMap<String, Integer> loadStates = new HashMap<>();
    private final HashMap<String, AdListenerBase> listeners = new HashMap<>();
    private final HashMap<String, Integer> containerStates = new HashMap<>();
    /**
     * Weak references, so a registered container can still be garbage collected after its screen
     * is gone.
     */
    private final HashMap<String, WeakReference<ViewGroup>> containers = new HashMap<>();
    /**
     * The container key each unit was last marked active for; stopRefresh and stopReload find
     * units by scanning these values.
     */
    private final HashMap<AdUnit, String> activeKeys = new HashMap<>();
    /**
     * The pending retry Runnable of each unit, removed when it runs or by cancelPending.
     */
    private final HashMap<AdUnit, Runnable> retries = new HashMap<>();
    /**
     * Retry attempts made per unit, compared with the config's maxAttempts in retry and reset only
     * by clearUnit.
     */
    private final HashMap<AdUnit, Integer> retryCounts = new HashMap<>();
    private AdListenerBase currentListener;
    /**
     * All delayed refreshes and retries run on the main thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void loadAd(AdConfig config, LoadCallback callback);

    public abstract void load(Context context, AdSlotContract slot, AdListenerBase listener);

    public abstract void resume(ViewGroup container);

    public abstract void pause(ViewGroup container);

    public abstract void destroy(ViewGroup container);

    public abstract AdSettings getAdSettings();

    public abstract int getAdFormat();

    private boolean shared() {
        AdSettings settings = getAdSettings();
        // Shared mode is on only when the settings are an AdEventCallback with sharedMode set; any
        // other settings type gives one view per container.
        return settings instanceof AdEventCallback && ((AdEventCallback) settings).sharedMode;
    }

    /** One ad view per unit when banners are shared, else one per container. */
    private String holderKey(AdUnit unit, String key) {
        // Example: in shared mode, unit U with keys "a" and "b" both map to "unit:" plus U's
        // identity hash, so both containers see one holder and one load state. A null or empty key
        // gives that unit key even outside shared mode.
        if (shared() || key == null || key.isEmpty()) return "unit:" + System.identityHashCode(unit);
        return key;
    }

    public Object getHolder(AdUnit unit, String key) {
        return holders.get(holderKey(unit, key));
    }

    public void putHolder(AdUnit unit, String key, AdViewHolder holder) {
        holders.put(holderKey(unit, key), holder);
    }

    public void removeHolder(AdUnit unit, String key) {
        holders.remove(holderKey(unit, key));
    }

    public void clearHolder(AdUnit unit) {
        // Both the unit-wide entry and the entry under the unit's active key are removed, so the
        // holder goes whichever way it was stored.
        holders.remove(holderKey(unit, ""));
        String key = activeKeys.get(unit);
        if (key != null) holders.remove(holderKey(unit, key));
    }

    /** 0 loading, 1 loaded, 2 failed, -1 nothing loaded yet. */
    public int getLoadState(AdUnit unit, String key) {
        Integer state = loadStates.get(holderKey(unit, key));
        return state == null ? -1 : state;
    }

    public void setLoadState(AdUnit unit, String key, int state) {
        loadStates.put(holderKey(unit, key), state);
    }

    public void removeState(AdUnit unit, String key) {
        loadStates.remove(holderKey(unit, key));
    }

    public boolean isExpired(AdUnit unit) {
        return unit.isExpired();
    }

    /** A loaded banner older than the refresh interval is loaded again. */
    public boolean isStale(AdUnit unit, String key) {
        // Uses the unit's kind-1 result, the same one logImpression stamps as displayed.
        AdResult result = unit.getResult(1);
        long interval = getAdSettings() instanceof AdEventCallback ? ((AdEventCallback) getAdSettings()).refreshInterval : 0;
        // Example: with an interval of 30000 ms, a banner loaded at 100000 and now 131000 is 31000
        // ms old, which is more than 30000, so it is stale. With interval 0, or any state other
        // than 1, it is never stale.
        return getLoadState(unit, key) == 1 && interval > 0 && result != null
                && System.currentTimeMillis() - result.loadedTime > interval;
    }

    public boolean shouldRefresh(AdSlot slot) {
        return isStale(slot.adUnit, keyOf(slot));
    }

    /** The key of a slot: its container's tag, given to the container when it has none. */
    public String keyOf(AdSlot slot) {
        ViewGroup container = slot.getContainer();
        if (container == null) return slot.action == null ? "" : slot.action;
        Object tag = container.getTag();
        if (tag == null || tag.toString().isEmpty()) {
            // Example: action "home" and a container whose identity hash is 1234 get the tag
            // "home_1234". The tag is stored on the view, so later calls give the same key; a null
            // action gives "null_1234".
            tag = slot.action + "_" + System.identityHashCode(container);
            container.setTag(tag);
        }
        return tag.toString();
    }

    public String getKey(AdUnit unit) {
        return activeKeys.get(unit);
    }

    public void markActive(AdUnit unit, String key) {
        activeKeys.put(unit, key);
    }

    /** A unit shown in more than one container. */
    public boolean isShared(AdUnit unit) {
        int count = 0;
        for (AdEntry entry : slots.values()) {
            // Compares units by identity, so equal but distinct AdUnit objects are counted
            // separately; entries that are not AdSlot are ignored.
            if (entry instanceof AdSlot && ((AdSlot) entry).adUnit == unit) count++;
        }
        return count > 1;
    }

    public void clearUnit(AdUnit unit) {
        // Drops the active key, loading flag and retry count, so a later retry starts counting
        // from zero again; holders, states and posted Runnables are left as they are.
        activeKeys.remove(unit);
        loadingFlags.remove(unit);
        retryCounts.remove(unit);
    }

    public AdEntry getSlot(String key) {
        synchronized (this) {
            return slots.get(key);
        }
    }

    public void putSlot(String key, AdSlot slot) {
        synchronized (this) {
            slots.put(key, slot);
        }
    }

    public void removeSlot(String key) {
        synchronized (this) {
            slots.remove(key);
        }
    }

    public AdListenerBase getListener(String key) {
        // A null key returns null rather than looking up a null entry in the map.
        return key == null ? null : listeners.get(key);
    }

    public void putListener(String key, AdLoadListener listener) {
        listeners.put(key, listener);
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    public AdListenerBase getCurrentListener() {
        return currentListener;
    }

    public void setCurrentListener(AdLoadListener listener) {
        currentListener = listener;
    }

    /** 1 resumed, 2 paused, 3 destroyed. */
    public void setContainerState(String key, int state) {
        containerStates.put(key, state);
    }

    public boolean isClosed(String key) {
        // Keys with no recorded state count as open.
        Integer state = containerStates.get(key);
        return state != null && state == 3;
    }

    public void registerContainer(ViewGroup container) {
        // Untagged containers are not registered, because the tag string is the key; keyOf gives a
        // container a tag.
        if (container != null && container.getTag() != null) {
            containers.put(container.getTag().toString(), new WeakReference<>(container));
        }
    }

    public void bindContainer(ViewGroup container, String key) {
        // Unlike registerContainer, this takes an explicit key, so an untagged container can be
        // bound too; binding again under the same key replaces the earlier reference.
        containers.put(key, new WeakReference<>(container));
    }

    public void detachContainer(ViewGroup container) {
        if (container != null && container.getTag() != null) {
            containers.remove(container.getTag().toString());
        }
    }

    /** The next banner of the unit is loaded after the refresh interval. */
    public void scheduleRefresh(final Context context, final AdSlot slot, final AdLoadListener listener) {
        AdSettings settings = getAdSettings();
        long interval = settings instanceof AdEventCallback ? ((AdEventCallback) settings).refreshInterval : 0;
        // No refresh is posted without a context or without a positive interval from the settings.
        if (context == null || interval <= 0) return;
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                // Removing its own entry first keeps stopRefresh from cancelling a Runnable that
                // has already fired, and isRefresh marks the following load as a refresh for the
                // subclass.
                scheduled.remove(slot.adUnit);
                slot.isRefresh = true;
                load(context, slot, listener);
            }
        };
        // Stored per unit so stopRefresh can find and cancel it.
        scheduled.put(slot.adUnit, refresh);
        handler.postDelayed(refresh, interval);
    }

    public void stopRefresh(String key) {
        // Cancels the posted refresh of every unit whose active key equals key; key must not be
        // null.
        for (AdUnit unit : activeKeys.keySet()) {
            if (key.equals(activeKeys.get(unit))) {
                Runnable refresh = scheduled.remove(unit);
                if (refresh != null) handler.removeCallbacks(refresh);
            }
        }
    }

    public void stopReload(String key) {
        // Same lookup as stopRefresh, but it cancels pending retries instead.
        for (AdUnit unit : activeKeys.keySet()) {
            if (key.equals(activeKeys.get(unit))) cancelPending(unit);
        }
    }

    public void cancelPending(AdUnit unit) {
        Runnable retry = retries.remove(unit);
        if (retry != null) handler.removeCallbacks(retry);
    }

    /** Loads the slot again after the configured delay, up to the configured attempts. */
    public void retry(final Context context, final AdSlot slot, String key, final AdLoadListener listener) {
        // AdManager.instance must be set; with no config no retry is scheduled.
        AdConfigData config = AdManager.instance.getConfig();
        Integer count = retryCounts.get(slot.adUnit);
        int attempts = count == null ? 0 : count;
        // Example: with maxAttempts 3, counts 0, 1 and 2 each post a retry and store count + 1. At
        // count 3 the method returns without posting.
        if (config == null || attempts >= config.maxAttempts) return;
        retryCounts.put(slot.adUnit, attempts + 1);
        Runnable retry = new Runnable() {
            @Override
            public void run() {
                retries.remove(slot.adUnit);
                slot.isRefresh = true;
                load(context, slot, listener);
            }
        };
        retries.put(slot.adUnit, retry);
        // A negative configured delay is clamped to 0, so the retry runs as soon as the main
        // thread is free.
        handler.postDelayed(retry, Math.max(config.retryDelayMillis, 0));
    }

    /** A listener for a unit whose ad view is loading: the load reports to it. */
    public void enqueue(AdUnit unit, AdListener listener) {
        // Looks up the holder under the unit's active key; with no holder or no view, the listener
        // is not attached.
        AdViewHolder holder = (AdViewHolder) getHolder(unit, getKey(unit));
        if (holder != null && holder.adView != null) holder.adView.setAdListener(listener);
    }

    public void logRequest(Context context, AdUnit unit, String action) {
        // Stamps the unit's request time with the current time.
        unit.setRequestTime(System.currentTimeMillis());
    }

    public void logReuse(Context context, AdUnit unit, String action) {
        unit.setRequestTime(System.currentTimeMillis());
    }

    public void logImpression(Context context, AdUnit unit, String action, String format) {
        // Marks the kind-1 result as displayed now, after which AdResult.isValid returns false for
        // it.
        AdResult result = unit.getResult(1);
        if (result != null) result.displayTime = System.currentTimeMillis();
    }

    /** Reports a click on an ad of the unit, with the caller's action. */
    public void logClick(Context context, AdUnit unit, String action) {
        // The event goes through Analytics with the action as its value.
        Analytics.logEvent("ad_click", action);
    }

    /** What a preload of a unit reports. */
    public interface LoadCallback {
        void onLoadFailed(AdErrorInfo error);

        void onLoadSuccess(AdViewHolder holder);
    }

    /** A load of one unit at a size. */
    public static final class AdSlotRequest {
        public final AdUnit slot;
        public final AdType sizeType;
        public final boolean forceLoad;

        public AdSlotRequest(AdUnit slot, AdType sizeType, boolean forceLoad) {
            this.slot = slot;
            this.sizeType = sizeType;
            this.forceLoad = forceLoad;
        }
    }

    /** The ad view of a unit; loaded, it is the banner handed on. */
    public static final class AdViewHolder extends ads.AdSettings implements BannerAd {
        /**
         * Not final, so the view can be replaced or cleared; enqueue checks it for null.
         */
        public AdView adView;

        public AdViewHolder(AdView adView) {
            this.adView = adView;
        }
    }

    /** The ad view listener of a preload: the load's result goes to the preload's callback. */
    public static final class SignalScheduler extends AdListener {
        public final AdProviderBase provider;
        public final LoadCallback callback;
        public final AdSlotRequest request;

        public SignalScheduler(AdProviderBase provider, LoadCallback callback, AdSlotRequest request) {
            this.provider = provider;
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onAdLoaded() {
            // Preload results are stored under the empty key, so they land on the unit-wide entry
            // whichever container later uses them.
            request.slot.markLoaded();
            provider.setLoadState(request.slot, "", 1);
            // The holder is read back under the same empty key; if none was put there, the
            // callback receives null.
            if (callback != null) callback.onLoadSuccess((AdViewHolder) provider.getHolder(request.slot, ""));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            request.slot.markLoadFailed();
            provider.setLoadState(request.slot, "", 2);
            // The LoadAdError details are not passed on; the callback gets a new, empty
            // AdErrorInfo.
            if (callback != null) callback.onLoadFailed(new AdErrorInfo());
        }
    }
}
