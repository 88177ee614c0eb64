/*
 * Loads, caches and shows banner AdViews for ad units, and forwards each AdView callback to the
 * app's load listeners. showBanner, showSearchDeviceAd and load all lead into loadBanner, and
 * resume can reach it too. loadBanner records the slot, listener and container under a key, then
 * reuses a loaded cached view, builds a fresh one, or queues the unit behind a load already in
 * flight. The AdListener it builds records the load state, schedules refreshes and attaches the
 * view to the container on success. Slots, holders, load states and the lock are shared with
 * AdProviderBase, and getSettings().sharedMode decides whether callbacks go to the listener stored
 * under the unit's current key or to the one passed in the call.
 */
package ads2;

import app.adapter.ViewTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ads.AdManager;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.AdProviderBase;
import app.ads2.AdProviderBase.LoadCallback;
import app.ads2.AdErrorInfo;

import ads.AdConfigData;

import display.AdDisplayRegistry;
import display.DisplayEvent;
import display.ShowListener;

import events.WindowEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import adevents.AdEventCallback;
import adevents.AdItem;
import adload.AdLoadListener;
import adkit.AdProvider;
import ads.AdSlot;
import adkit.AdType;

import adunits.AdConfig;
import admodel.AdEntry;
import admodel.AdEvent;
import admodel.AdListenerBase;
import api.AdResult;
import admodel.AdSettings;
import admodel.AdSlotBase;
import admodel.AdSlotContract;
import admodel.AdUnit;
import ads.AdsContext;

import nativead.NativeAdElement;
import nativead.NativeAdViewIds;

import app.task.ViewTaskRunnable;

import navigation.AppNavigationHelper;

import strings.StringDecoder;

/**
 * One instance serves every container, so all slots, holders and load states live in the maps
 * inherited from AdProviderBase and are guarded by its lock.
 */
public final class BannerAdManager extends AdProviderBase implements AdProvider {

    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE;
    /**
     * Set to -1 at start and by pause and destroy, to 3 after a successful load or cache hit, and
     * to 7 when provideViewIds hands view ids to a listener; provideViewIds reads it to decide
     * whether the cached banner may be used.
     */
    public int state;

    static {
        // The state is set to -1 before the instance is published through INSTANCE.
        BannerAdManager manager = new BannerAdManager();
        manager.state = -1;
        INSTANCE = manager;
    }

    /**
     * Read again on every call instead of being cached, so changes to flags such as sharedMode,
     * attachEnabled and refreshInterval take effect at once; the casts throw ClassCastException if
     * the config is of another type.
     */
    public static AdEventCallback getSettings() {
        return (AdEventCallback) ((AdConfigData) AdManager.instance.getConfig()).adSources;
    }

    /**
     * Checks whether the given ad view is the ad view currently attached to the container.
     */
    public static boolean isAdViewChildOf(ViewGroup container, AdView child) {
        // True only when child is the first AdView among the container's children and its parent
        // is the container; for example, passing the second of two AdViews in one container gives
        // false, because findAdView returns the first.
        return container != null && child != null
                && findAdView(container) == child
                && child.getParent() != null
                && child.getParent() == container;
    }

    /**
     * Returns the first ad view found among the container's children, or null.
     */
    public static AdView findAdView(ViewGroup container) {
        // Returns null for a null or empty container, and skips children that are not AdViews.
        if (container == null || container.getChildCount() <= 0) {
            return null;
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = container.getChildAt(i);
            if (child instanceof AdView)
                return (AdView) child;
        }
        return null;
    }

    @Override
    public final void showSearchDeviceAd(FragmentActivity context, FrameLayout container, AdUnit adUnit, SearchTvAdListener listener) {
        AdType type = AdType.SEARCH_DEVICE;
        // The container is given to AdSlot twice, and the action label "Rectangle_SearchDevice" is
        // what loadBanner later logs for the request.
        loadBanner(context, new AdSlot(adUnit, "Rectangle_SearchDevice", container, type, container), listener);
    }

    /**
     * Does nothing while attachEnabled is off, and also when either argument is null.
     */
    public final void attachAdView(ViewGroup container, AdView adView) {
        if (!getSettings().attachEnabled) {
            return;
        }
        StringDecoder.xor(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (container != null && adView != null) {
                // The container is taken out of the display registry before its children change,
                // and it is registered again only once the view is in place.
                AdDisplayRegistry.instance.unregister(container);

                adView.resume();
                // If the view is already attached here, only the re-registration is needed;
                // removing and adding it again would be wasted work.
                if (isAdViewChildOf(container, adView)) {
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                    registerContainer(container);
                    return;
                }
                // Remove ad views from container.
                removeAdViews(container);
                // A container whose tag key is closed is left with no ad view at all.
                if (container.getTag() != null && isClosed(container.getTag().toString())) {
                    return;
                }
                // Remove ad from parent.
                removeAdViews((ViewGroup) adView.getParent());
                // Attach ad view to container.
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                registerContainer(container);
            }
        }
    }

    /**
     * Gated by attachEnabled like attachAdView, so while it is off the ad views stay where they
     * are.
     */
    public final void removeAdViews(ViewGroup container) {
        if (!getSettings().attachEnabled) {
            return;
        }
        if (container == null || container.getChildCount() <= 0) {
            return;
        }

        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i += 1) {
            View child = container.getChildAt(i);
            if (child instanceof AdView)
                container.removeView(child);
        }
    }

    /**
     * Preloads a banner for an AdItem in shared mode without a container, and reports the outcome
     * through the optional callback. It fails at once when ads are disabled, shared mode is off or
     * the item is null.
     */
    @Override
    public final void loadAd(AdConfig adSettings, @Nullable LoadCallback callback) {
        AdItem adItem = (AdItem) adSettings;
        AdsContext adsContext = AdManager.instance;
        if (!adsContext.isEnabled() || !getSettings().sharedMode || adItem == null) {
            if (callback != null) callback.onLoadFailed(null);
            return;
        }
        // Gathers the unit, its size type and forceLoad into one request object for the steps
        // below.
        AdSlotRequest request = new AdSlotRequest(adItem.adUnit, adItem.getSizeType(), adItem.forceLoad);

        // When autoLoadEnabled is set, the slot's unit id is replaced with the value returned by
        // StringDecoder.
        if (((AdConfigData) adsContext.getConfig()).autoLoadEnabled) {
            String unitId = StringDecoder.xor(new byte[]{}, new byte[]{});
            request.slot.setUnitId(unitId);
        }
        // A missing slot or an empty unit id is a failed load: the state is set to 2 when there is
        // a slot, and the callback gets null.
        if (request.slot == null || TextUtils.isEmpty(request.slot.getUnitId())) {
            if (request.slot != null)
                setLoadState(request.slot, "", 2);
            if (callback != null) callback.onLoadFailed(null);
            return;
        }

        AdViewHolder holder = (AdViewHolder) getHolder(request.slot, "");
        AdView storedAdView = holder == null ? null : holder.adView;
        // Load from cache if possible.
        if (storedAdView != null && getLoadState(request.slot, "") == 1
                && !isExpired(request.slot)) {
            state = 3;
            if (callback != null) callback.onLoadSuccess(holder);
            return;
        }

        synchronized (lock) {
            // State 0 means a load is already in flight, so a second one is refused unless
            // forceLoad is set.
            if (!request.forceLoad && getLoadState(request.slot, "") == 0) {
                StringDecoder.xor(new byte[]{}, new byte[]{});
                if (callback != null) callback.onLoadFailed(null);
                return;
            }
            request.slot.markLoading();

            // Create ad listener.
            SignalScheduler adMobListener = new SignalScheduler(this, callback, request);

            // An existing view is given the new listener so that the result of this load reaches
            // this callback and not the earlier one.
            if (storedAdView != null) {
                StringDecoder.xor(new byte[]{}, new byte[]{});
                // If ad is already loaded then set a new listener.
                storedAdView.setAdListener(adMobListener);
            } else {
                StringDecoder.xor(new byte[]{}, new byte[]{});
            }
            StringDecoder.xor(new byte[]{}, new byte[]{});
            if (storedAdView == null) {
                // The view is built on the application context so it does not hold an activity;
                // its size comes from the request's size type.
                storedAdView = new AdView(adsContext.appContext.getApplicationContext());
                storedAdView.setAdSize(AppNavigationHelper.toAdSize(request.sizeType));
                storedAdView.setAdUnitId(request.slot.getUnitId());
                storedAdView.setAdListener(adMobListener);
                if (holder == null)
                    holder = new AdViewHolder(storedAdView);
                else
                    holder.adView = storedAdView;
            }

            // Update flags and store ad view.
            putHolder(request.slot, "", holder);
            // State 0 and the request time are recorded before loadAd, while still under the lock,
            // so a concurrent call sees the load in flight; cancelPending drops any queued load
            // for the slot.
            setLoadState(request.slot, "", 0);
            request.slot.setRequestTime(System.currentTimeMillis());
            cancelPending(request.slot);

            // Scheduling ad load.
            AdRequest.Builder builder = new AdRequest.Builder();
            // Every banner request here uses a 60000 ms HTTP timeout.
            builder.setHttpTimeoutMillis(60000);
            AdRequest request1 = builder.build();
            storedAdView.loadAd(request1);
        }
    }

    @Override
    public final void load(Context context, AdSlotContract adSlot, @Nullable AdListenerBase listener) {
        // The casts throw ClassCastException if the slot or listener is of another type.
        loadBanner(context, (AdSlot) adSlot, (AdLoadListener) listener);
    }

    /**
     * Brings a container's banner back after it was paused or hidden, reloading when the ad is due
     * for a refresh. The container's tag is the slot key; without a tag nothing happens.
     */
    @Override
    public final void resume(ViewGroup container) {
        StringDecoder.xor(new byte[]{}, new byte[]{});
        AdsContext adsContext = AdManager.instance;
        // When ads are disabled the container is hidden instead.
        if (!adsContext.isEnabled()) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        if (container == null || container.getTag() == null) {
            StringDecoder.xor(new byte[]{}, new byte[]{});
            return;
        }
        String adKey = container.getTag().toString();
        // Container state 1 marks the key as resumed; pause sets 2 and destroy sets 3.
        setContainerState(adKey, 1);
        bindContainer(container, adKey);
        AdSlot adSlot = (AdSlot) getSlot(adKey);
        if (adSlot == null) {
            StringDecoder.xor(new byte[]{}, new byte[]{});
            return;
        }
        // The container must be a FrameLayout or the cast throws; only a weak reference is kept so
        // the slot does not hold the view tree.
        FrameLayout layout = (FrameLayout) container;
        adSlot.containerRef = new WeakReference<>(layout);
        AdViewHolder holder = (AdViewHolder) getHolder(adSlot.adUnit, adKey);
        AdView storedAdView = holder == null ? null : holder.adView;
        if (storedAdView != null) {
            storedAdView.resume();
        }
        boolean sharedMode = getSettings().sharedMode;
        boolean needsReload = false;
        if (sharedMode) {
            StringDecoder.xor(new byte[]{}, new byte[]{});
            long currentTimeMillis = System.currentTimeMillis();
            AdResult result = adSlot.adUnit.getResult(1);
            // Reload when the refresh interval has passed or the loaded ad needs a refresh.
            if (currentTimeMillis - (result != null ? result.displayTime : 0L) > getSettings().refreshInterval
                    || getLoadState(adSlot.adUnit, adKey) == 1 && shouldRefresh(adSlot)) {
                needsReload = true;
            }
            String currentKey = getKey(adSlot.adUnit);
            // The listener stored for this container becomes the current one, so shared callbacks
            // go to this screen.
            if (getCurrentListener() != getListener(adKey)) {
                setCurrentListener((AdLoadListener) getListener(adKey));
            }
            // When this key already owns the unit: a load in state 0 is left to finish, an
            // attached view needs nothing more, and an empty container with a loaded view only
            // needs a refresh timer (if none is scheduled) and a posted reattach.
            if (adKey.equals(currentKey)) {
                if (getLoadState(adSlot.adUnit, adKey) == 0) {
                    return;
                }
                if (!needsReload) {
                    if (isAdViewChildOf(container, storedAdView)) {
                        return;
                    }
                    if (findAdView(container) == null) {
                        if (getLoadState(adSlot.adUnit, adKey) == 1) {
                            StringDecoder.xor(new byte[]{}, new byte[]{});
                            AdUnit adUnit = adSlot.adUnit;
                            if (scheduled.get(adUnit) == null) {
                                stopRefresh(adKey);
                                stopReload(adKey);
                                scheduleRefresh(adsContext.appContext.getApplicationContext(), adSlot, (AdLoadListener) getListener(adKey));
                            }
                            // Posting runs the ViewTaskRunnable later on the UI thread, after the
                            // current layout pass.
                            container.post(new ViewTaskRunnable(this, adKey, storedAdView, container, 2));
                        }
                        return;
                    }
                }
            }
            // Any other case reloads through loadBanner; isRefresh stops loadBanner from logging a
            // new request, and needsReload tells it whether the cached view may be reused.
            markActive(adSlot.adUnit, adKey);
            adSlot.needsReload = needsReload;
            adSlot.isRefresh = true;
            loadBanner(container.getContext(), adSlot, (AdLoadListener) getListener(adKey));
        } else {
            StringDecoder.xor(new byte[]{}, new byte[]{});
            markActive(adSlot.adUnit, adKey);
            // In non-shared mode the view already in the container takes priority over the cached
            // one; a loaded cached view that is not attached is attached by a posted ViewTask.
            AdView foundAdView = findAdView(container);
            if (foundAdView == null) {
                if (!isAdViewChildOf(container, storedAdView) && getLoadState(adSlot.adUnit, adKey) == 1) {
                    container.post(new ViewTask(this, container, storedAdView, 4));
                }
            } else {
                storedAdView = foundAdView;
            }
            if (storedAdView != null) {
                if (!container.isShown()) {
                    container.setVisibility(View.VISIBLE);
                }
                storedAdView.resume();
                // A loaded view that needs a refresh is reloaded in place, without building a new
                // AdView.
                if (getLoadState(adSlot.adUnit, adKey) == 1 && shouldRefresh(adSlot)) {
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                    reloadAd(adSlot, storedAdView);
                }
            }
        }
    }

    @Override
    public final void showBanner(FragmentActivity context, FrameLayout container, AdUnit adUnit, String action, AdLoadListener listener) {
        // The weak reference is read right after it is made while the parameter still holds the
        // context, so get() is null only when the context passed in was null; the listener must
        // then be non-null.
        Reference reference = new WeakReference<>(context);
        if (reference.get() == null) {
            listener.onAdFailed(null);
        } else {
            Context ctx = (Context) reference.get();
            AdType type = AdType.BANNER;
            loadBanner(ctx, new AdSlot(adUnit, action, container, type, container), listener);
        }
    }

    /**
     * Central load path. It validates the slot, records the slot, listener and container under the
     * slot's key, builds the AdListener that handles the results, then reuses, recreates or
     * enqueues the AdView. Every failure before the AdView step reports onAdFailed(null), except a
     * closed key, which returns without any callback.
     */
    public final void loadBanner(Context context, AdSlot adSlot, @Nullable AdLoadListener listener) {
        AdsContext adsContext = AdManager.instance;
        boolean enabled = adsContext.isEnabled();
        AdView storedAdView = null;
        if (!enabled) {
            if (listener != null) {
                listener.onAdFailed(null);
            }
            return;
        }

        if (adSlot == null || adSlot.getContainer() == null) {
            StringDecoder.xor(new byte[]{}, new byte[]{});
            if (listener != null)
                listener.onAdFailed(null);
            return;
        }

        Object tag = adSlot.getContainer().getTag();
        // A container without a tag is treated as resumed right away (container state 1), because
        // resume cannot find it by tag.
        boolean missingTag = tag == null || tag.toString().isEmpty();

        final String adKey = keyOf(adSlot);

        StringDecoder.xor(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (isClosed(adKey)) {
                return;
            }

            if (missingTag)
                setContainerState(adKey, 1);

            if (getSettings().sharedMode) {
                // In shared mode the first listener stored for a key is kept, and later calls for
                // the same key do not replace it; it also becomes the current listener.
                if (getListener(adKey) == null)
                    putListener(adKey, listener);
                setCurrentListener((AdLoadListener) getListener(adKey));
            }

            putSlot(adKey, adSlot);

            markActive(adSlot.adUnit, adKey);

            // Refresh loads do not log a new request, so only loads started by the app are
            // counted.
            if (!adSlot.isRefresh) {
                logRequest(context, adSlot.adUnit, adSlot.action);
            }
            registerContainer(adSlot.getContainer());
        }

        // The context is held weakly so a pending ad callback does not keep an activity alive; the
        // callbacks check it before using it.
        final WeakReference contextRef = new WeakReference<>(context);
        if (((AdConfigData) adsContext.getConfig()).autoLoadEnabled) {
            String unitId = StringDecoder.xor(new byte[]{}, new byte[]{});
            adSlot.adUnit.setUnitId(unitId);
        }

        // The registry asks this listener for native view ids; it passes the request to the app's
        // listener unless a loaded banner can be shown.
        AdDisplayRegistry.instance.register(adSlot.getContainer(), new ShowListener() {
            public AdLoadListener boundListener;

            {
                boundListener = listener;
            }

            @Override
            public final void onWindowEvent(WindowEvent event) {
            }

            @Override
            public final void onEvent(AdEvent event) {
                DisplayEvent displayEvent = (DisplayEvent) event;
            }

            @Nullable
            @Override
            public final NativeAdViewIds provideViewIds(List<? extends NativeAdElement> adsList) {
                BannerAdManager manager = BannerAdManager.this;
                AdViewHolder holder = (AdViewHolder) manager.getHolder(adSlot.adUnit, adKey);
                BaseAdView storedAdView = holder == null ? null : holder.adView;

                // The cached banner counts as usable when its view has a size and a unit id and
                // needs no refresh. With state 3 and such a view, null is returned and the banner
                // is used; otherwise state becomes 7 and the listener's ids are returned.
                boolean adLoaded = storedAdView != null
                        && storedAdView.getAdSize() != null
                        && !TextUtils.isEmpty(storedAdView.getAdUnitId())
                        && !manager.shouldRefresh(adSlot);
                if (getSettings().sharedMode) {
                    AdLoadListener current = (AdLoadListener) manager.getListener(manager.getKey(adSlot.adUnit));
                    if (current != null && (manager.state != 3 || !adLoaded)) {
                        manager.state = 7;
                        return current.getViewIds(adsList);
                    }
                } else {
                    AdLoadListener current = boundListener;
                    if (current != null && (manager.state != 3 || !adLoaded)) {
                        manager.state = 7;
                        return current.getViewIds(adsList);
                    }
                }
                return null;
            }

            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdClosed() {
            }

            @Override
            public final void onAdImpression() {
            }

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onDestroy() {
                // Drops the listener so the registry entry no longer refers to it after the
                // container is destroyed.
                boundListener = null;
            }
        });

        // Loading goes on only while the context is alive and the unit has an id; otherwise the
        // code falls through to the failure path at the end.
        if (contextRef.get() != null) {
            AdUnit adUnit = adSlot.adUnit;
            if (adUnit != null && !TextUtils.isEmpty(adUnit.getUnitId())) {
                final AdLoadListener slotListener = listener;
                // Each callback finds the key, listener and slot again from the unit at the moment
                // it fires, so in shared mode events reach whichever key owns the unit by then;
                // the slot captured here is the fallback when none is stored.
                AdListener adMobListener = new AdListener() {
                    public final AdUnit unit;

                    {
                        this.unit = adSlot.adUnit;
                    }

                    @Override
                    public final void onAdClicked() {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        String k = manager.getKey(this.unit);
                        AdLoadListener current = (AdLoadListener) manager.getListener(k);
                        AdSlotBase adSlotTemp = (AdSlot) manager.getSlot(k);
                        if (adSlotTemp == null)
                            adSlotTemp = adSlot;
                        // The click is logged against the slot's unit and action before any
                        // listener is told.
                        manager.logClick(AdManager.instance.appContext.getApplicationContext(), adSlotTemp.adUnit, adSlotTemp.action);
                        if (getSettings().sharedMode) {
                            if (current != null)
                                current.onAdClicked();
                        } else {
                            if (slotListener != null)
                                slotListener.onAdClicked();
                        }
                    }

                    @Override
                    public final void onAdClosed() {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        if (getSettings().sharedMode) {
                            AdLoadListener current = (AdLoadListener) manager.getListener(manager.getKey(this.unit));
                            if (current != null)
                                current.onAdClosed();
                        } else {
                            if (slotListener != null)
                                slotListener.onAdClosed();
                        }
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        AdUnit failedUnit = this.unit;
                        String k = manager.getKey(failedUnit);
                        AdLoadListener current = (AdLoadListener) manager.getListener(k);
                        AdSlot adSlotTemp = (AdSlot) manager.getSlot(k);
                        if (adSlotTemp == null)
                            adSlotTemp = adSlot;
                        // The failure is recorded as state 2 and the loading flag is cleared, so
                        // this load can log no impression.
                        manager.setLoadState(failedUnit, k, 2);
                        manager.loadingFlags.remove(failedUnit);
                        if (!TextUtils.isEmpty(failedUnit.getUnitId())) {
                            Reference reference = contextRef;
                            // A retry needs a unit id, a live context and shouldRetry; pending
                            // work is cancelled first so a queued request does not run alongside
                            // the retry.
                            if (reference.get() != null && getSettings().shouldRetry(AdManager.instance.getConfig())) {
                                manager.cancelPending(failedUnit);
                                Context applicationContext = ((Context) reference.get()).getApplicationContext();
                                manager.retry(applicationContext, adSlotTemp, k, current);
                            }
                        }
                        // The listener is told of the failure even when a retry has been started.
                        if (getSettings().sharedMode) {
                            if (current != null)
                                current.onAdFailed(new AdErrorInfo());
                        } else {
                            if (slotListener != null)
                                slotListener.onAdFailed(new AdErrorInfo());
                        }
                    }

                    @Override
                    public final void onAdImpression() {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        AdUnit shownUnit = this.unit;
                        String k = manager.getKey(shownUnit);
                        AdLoadListener current = (AdLoadListener) manager.getListener(k);
                        AdSlotBase adSlotTemp = (AdSlot) manager.getSlot(k);
                        if (adSlotTemp == null)
                            adSlotTemp = adSlot;

                        HashMap<AdUnit, Boolean> flags = manager.loadingFlags;
                        // Only a FALSE flag, put in place at the start of a load that is not a
                        // refresh, logs an impression, and removing it means each such load logs
                        // just one; refresh loads remove the flag, so their impressions are not
                        // logged.
                        if (flags.get(shownUnit) != null && Boolean.FALSE.equals(flags.get(shownUnit))) {
                            flags.remove(shownUnit);
                            Context applicationContext = AdManager.instance.appContext.getApplicationContext();
                            String action = adSlotTemp.action;
                            StringDecoder.xor(new byte[]{}, new byte[]{});
                            manager.logImpression(applicationContext, shownUnit, action,
                                    StringDecoder.xor(new byte[]{}, new byte[]{}));
                        }
                        if (getSettings().sharedMode) {
                            if (current != null)
                                current.onAdImpression();
                        } else {
                            if (slotListener != null)
                                slotListener.onAdImpression();
                        }
                    }

                    @Override
                    public final void onAdLoaded() {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        String k = manager.getKey(this.unit);
                        AdLoadListener current = (AdLoadListener) manager.getListener(k);
                        AdSlot adSlotTemp = (AdSlot) manager.getSlot(k);
                        if (adSlotTemp == null)
                            adSlotTemp = adSlot;

                        AdViewHolder holder = (AdViewHolder) manager.getHolder(adSlotTemp.adUnit, k);
                        // measure(0, 0) uses UNSPECIFIED specs for both dimensions, so the
                        // measured size is the view's natural size.
                        holder.adView.measure(0, 0);
                        int height = holder.adView.getMeasuredHeight();
                        int width = holder.adView.getMeasuredWidth();
                        // An ad without a measurable size is treated as a failed load.
                        if (height != 0 && width != 0) {
                            AdUnit loadedUnit = adSlotTemp.adUnit;
                            long currentTime = System.currentTimeMillis();
                            // The load time is stored on result 1, the same result whose
                            // displayTime resume compares with refreshInterval.
                            AdResult result = loadedUnit.getResult(1);
                            if (result != null) {
                                result.loadedTime = currentTime;
                                loadedUnit.results.put(1, result);
                            }
                            adSlotTemp.adUnit.markLoaded();
                            manager.setLoadState(adSlotTemp.adUnit, k, 1);
                            System.currentTimeMillis();
                            // In shared mode each successful load restarts the refresh and reload
                            // timers, so refreshes always run from the latest load.
                            if (getSettings().sharedMode) {
                                manager.state = 3;
                                if (current != null)
                                    current.onAdLoaded(holder);
                                manager.stopRefresh(k);
                                manager.stopReload(k);
                                manager.scheduleRefresh((Context) contextRef.get(), adSlotTemp, current);
                            } else {
                                manager.state = 3;
                                if (slotListener != null)
                                    slotListener.onAdLoaded(holder);
                            }

                            // The view is attached only when the slot still has a container; a
                            // preload without one keeps it in the holder.
                            if (adSlotTemp.getContainer() != null) {
                                manager.attachAdView(adSlotTemp.getContainer(), holder.adView);
                            }
                            return;
                        }
                        // Passing null reuses the failure handling, including the state change to
                        // 2, the retry and the listener callback.
                        onAdFailedToLoad(null);
                    }

                    @Override
                    public final void onAdOpened() {
                        BannerAdManager manager = BannerAdManager.this;
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        if (getSettings().sharedMode) {
                            AdLoadListener current = (AdLoadListener) manager.getListener(manager.getKey(this.unit));
                            if (current != null)
                                current.onAdOpened();
                        } else {
                            if (slotListener != null)
                                slotListener.onAdOpened();
                        }
                    }
                };

                AdViewHolder holder = (AdViewHolder) getHolder(adSlot.adUnit, adKey);
                if (holder != null) {
                    storedAdView = holder.adView;
                }
                // A stored view is given the new AdListener so its later events go through the
                // handlers above.
                if (storedAdView != null) {
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                    storedAdView.setAdListener(adMobListener);
                } else {
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                }
                // Reuse needs a view with a size and a unit id, state 1, and no refresh due.
                boolean adLoaded = storedAdView != null
                        && storedAdView.getAdSize() != null
                        && !TextUtils.isEmpty(storedAdView.getAdUnitId())
                        && getLoadState(adSlot.adUnit, adKey) == 1
                        && !shouldRefresh(adSlot);
                // Reuse the loaded ad view when possible.
                if (getSettings().sharedMode && adLoaded) {
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                    if (!adSlot.isRefresh) {
                        logReuse((Context) contextRef.get(), adSlot.adUnit, adSlot.action);
                    }
                    // A fresh, unstale view is reported to the listener at once, with a refresh
                    // timer scheduled if none exists; otherwise a new view is built and loaded.
                    // Either way storedAdView is then attached.
                    if (!adSlot.needsReload && !isStale(adSlot.adUnit, adKey)) {
                        if (getLoadState(adSlot.adUnit, adKey) == 1) {
                            StringDecoder.xor(new byte[]{}, new byte[]{});
                            AdUnit loadedUnit = adSlot.adUnit;
                            if (scheduled.get(loadedUnit) == null) {
                                stopRefresh(adKey);
                                stopReload(adKey);
                                scheduleRefresh((Context) contextRef.get(), adSlot, (AdLoadListener) getListener(adKey));
                            }
                            if (getListener(adKey) != null) {
                                ((AdLoadListener) getListener(adKey)).onAdLoaded(holder);
                            }
                        }
                    } else {
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        recreateAdView(adSlot, adKey, adMobListener);
                    }
                    if (adSlot.getContainer() != null) {
                        attachAdView(adSlot.getContainer(), storedAdView);
                    }
                    return;
                }
                // The FALSE flag lets onAdImpression log this load's first impression; refreshes
                // remove it so nothing is logged.
                if (!adSlot.isRefresh) {
                    loadingFlags.put(adSlot.adUnit, Boolean.FALSE);
                } else {
                    loadingFlags.remove(adSlot.adUnit);
                }
                synchronized (lock) {
                    adSlot.adUnit.markLoading();
                    // State 0 means a load is in flight, so the listener is queued behind it; a
                    // forced reload, or any other state, builds a new view and loads at once.
                    if (adSlot.needsReload || getLoadState(adSlot.adUnit, adKey) != 0) {
                        StringDecoder.xor(new byte[]{}, new byte[]{});
                        recreateAdView(adSlot, adKey, adMobListener);
                        return;
                    }
                    StringDecoder.xor(new byte[]{}, new byte[]{});
                    enqueue(adSlot.adUnit, adMobListener);
                }
                return;
            }
        }
        // Reached when the context is gone or the unit has no id: state 2 is recorded and the
        // listener is told.
        StringDecoder.xor(new byte[]{}, new byte[]{});
        setLoadState(adSlot.adUnit, adKey, 2);
        if (listener != null) {
            listener.onAdFailed(null);
        }
    }

    /**
     * Pauses the banner of the container named by its tag and records container state 2; untagged
     * or unknown containers are ignored.
     */
    @Override
    public final void pause(ViewGroup container) {
        StringDecoder.xor(new byte[]{}, new byte[]{});

        if (container != null) {

            if (container.getTag() != null) {
                String adKey = container.getTag().toString();

                setContainerState(adKey, 2);

                AdSlot adSlot = (AdSlot) getSlot(adKey);
                if (adSlot == null)
                    return;

                AdViewHolder holder = (AdViewHolder) getHolder(adSlot.adUnit, adKey);
                BaseAdView storedAdView = holder == null ? null : holder.adView;
                if (storedAdView != null) {
                    storedAdView.pause();
                }
                markActive(adSlot.adUnit, adKey);

                // In shared mode the view is taken out of the container so another container can
                // attach it.
                if (getSettings().sharedMode) {

                    removeAdViews(container);

                    synchronized (lock) {
                        // An impression flag still FALSE is dropped, so an impression arriving
                        // while paused is not logged.
                        if (loadingFlags.get(adSlot.adUnit) != null && Boolean.FALSE.equals(loadingFlags.get(adSlot.adUnit)))
                            loadingFlags.remove(adSlot.adUnit);
                    }
                } else {
                    // In non-shared mode the view stays attached, but the container is hidden and
                    // the view found in it is paused.
                    storedAdView = findAdView(container);

                    if (storedAdView != null) {
                        if (container.isShown()) {
                            container.setVisibility(View.GONE);
                        }
                        storedAdView.pause();
                    }
                }
                state = -1;
            }
        }
    }

    /**
     * Tears down a container's banner and all state stored under its tag key, and records
     * container state 3.
     */
    @Override
    public final void destroy(final ViewGroup container) {
        StringDecoder.xor(new byte[]{}, new byte[]{});

        if (container == null || container.getTag() == null) {
            return;
        }

        String adKey = container.getTag().toString();

        setContainerState(adKey, 3);

        AdEntry entry;
        synchronized (this) {
            // The slot is removed under this object's monitor, not under the lock.
            entry = slots.remove(adKey);
        }
        AdSlot adSlot = (AdSlot) entry;
        detachContainer(container);
        AdDisplayRegistry.instance.unregister(container);

        // With no slot only the view in the container is destroyed; its listener is cleared first
        // so late callbacks reach no listener.
        if (adSlot == null) {
            BaseAdView storedAdView = findAdView(container);
            if (storedAdView != null) {
                storedAdView.setAdListener(null);
                storedAdView.destroy();
            }

            removeAdViews(container);
            return;
        }

        stopRefresh(adKey);
        stopReload(adKey);

        AdViewHolder holder = (AdViewHolder) getHolder(adSlot.adUnit, adKey);

        BaseAdView storedAdView = holder == null ? null : holder.adView;
        if (getSettings().sharedMode) {
            // A shared view is destroyed only when no other key still uses its unit; otherwise it
            // is kept for the remaining containers.
            if (!isShared(adSlot.adUnit)) {
                // Switch off ad and remove reference.
                if (storedAdView != null) {
                    storedAdView.pause();
                    storedAdView.setAdListener(null);
                    storedAdView.destroy();
                }
                clearHolder(adSlot.adUnit);
                cancelPending(adSlot.adUnit);
                setCurrentListener(null);
                StringDecoder.xor(new byte[]{}, new byte[]{});
                removeHolder(adSlot.adUnit, adKey);
                removeState(adSlot.adUnit, adKey);
                clearUnit(adSlot.adUnit);
            } else {
                StringDecoder.xor(new byte[]{}, new byte[]{});
            }
        } else {
            // In non-shared mode the view found in the container is destroyed, not the one in the
            // holder.
            clearHolder(adSlot.adUnit);

            storedAdView = findAdView(container);
            // Switch off ad and remove reference.
            if (storedAdView != null) {
                storedAdView.pause();
                storedAdView.setAdListener(null);
                storedAdView.destroy();
            }
            removeHolder(adSlot.adUnit, adKey);
            removeState(adSlot.adUnit, adKey);
        }
        // The listener, child views and slot are removed for every slotted container, shared or
        // not, and state returns to -1.
        removeListener(adKey);
        removeAdViews(container);
        adSlot.clear();
        removeSlot(adKey);
        state = -1;
    }

    @Override
    public final AdSettings getAdSettings() {
        return getSettings();
    }

    /**
     * Loads a new ad into an existing view under the lock. It resets the request time, cancels
     * pending work and both timers, and sets state 0 first so no other path starts a second load.
     */
    public final void reloadAd(AdSlot adSlot, AdView adView) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            adSlot.adUnit.setRequestTime(currentTimeMillis);
            String adKey = keyOf(adSlot);
            putSlot(keyOf(adSlot), adSlot);
            cancelPending(adSlot.adUnit);
            stopRefresh(adKey);
            stopReload(adKey);
            setLoadState(adSlot.adUnit, adKey, 0);
            adSlot.needsReload = false;
            putSlot(adKey, adSlot);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.setHttpTimeoutMillis(60000);
            AdRequest request = builder.build();
            StringDecoder.xor(new byte[]{}, new byte[]{});
            adView.loadAd(request);
        }
    }

    /**
     * Builds a new AdView on the application context from the slot's size type and unit id,
     * replaces the unit's holder, clears both reload flags, and loads it through reloadAd.
     */
    public final void recreateAdView(AdSlot adSlot, String adKey, AdListener adListener) {
        Context applicationContext = AdManager.instance.appContext.getApplicationContext();
        AdView adView = new AdView(applicationContext);
        adView.setAdSize(AppNavigationHelper.toAdSize(adSlot.sizeType));
        adView.setAdUnitId(adSlot.adUnit.getUnitId());
        StringDecoder.xor(new byte[]{}, new byte[]{});
        adSlot.adUnit.getUnitId();
        adView.setAdListener(adListener);
        adSlot.needsReload = false;
        adSlot.isRefresh = false;
        clearHolder(adSlot.adUnit);
        AdViewHolder holder = new AdViewHolder(adView);
        putHolder(adSlot.adUnit, adKey, holder);
        reloadAd(adSlot, adView);
    }

    @Override
    public final int getAdFormat() {
        throw null;
    }
}
