/*
 * Loads native ads through the Google Mobile Ads AdLoader and binds them into app-supplied
 * containers, either preloading per slot (requestAd) or loading per container (loadNativeAd).
 * Per-slot and per-container bookkeeping (results, states, holders, callbacks, timers) lives in
 * the AdProviderBase methods, keyed by slot plus a string key: the empty string for requestAd and
 * getKey(holder) for loadNativeAd. A load success caches a NativeAdResult, builds fresh view
 * holders, hands the result to the callback and calls populateNativeAdView and attachAdView to
 * place a NativeAdView in the container. The shared int state (-1, 4, 7) decides whether the
 * renderer listener asks the callback for view ids, and destroyAd tears all of this down for one
 * container tag.
 */
package app.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads2.AdProviderBase;
import app.ads2.AdProviderBase.LoadCallback;
import adbase.LoadError;

import codec.StringCodec;
import config.AppAdConfig;
import event.ViewEvent;
import media.MediaContentHolder;
import render.NativeAdRenderListener;
import render.NativeAdRenderState;
import render.NativeAdRenderer;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import adcore.AdCallback;
import adcore.AdConfig;
import adcore.AdPolicy;
import adcore.AdRequestParams;
import adcore.AdResult;
import adcore.AdSlot;
import adcore.RenderResult;

import nativemodel.NativeAdCallback;
import nativemodel.NativeAdData;
import nativemodel.NativeAdHolder;
import nativemodel.NativeAdRequest;
import nativemodel.NativeAdViewIds;

/**
 * A single shared provider: every load path reads the global policy and app config from
 * AdManager.INSTANCE and stores its bookkeeping in the base-class maps, so all containers share
 * one set of per-slot states.
 */
public final class NativeAdProvider extends AdProviderBase {
    /**
     * The annotation silences the lint check on static fields that may hold Android objects, since
     * this instance keeps listeners and results that reference views and contexts.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdProvider INSTANCE = new NativeAdProvider();

    /**
     * Holds the loaded listener for a slot while another load for that slot is in flight, so the
     * running load has a listener for this slot; entries are removed on destroy and just before a
     * fresh AdLoader request.
     */
    public HashMap<AdSlot, NativeAd.OnNativeAdLoadedListener> loadedListeners = new HashMap<>();
    /**
     * Shared render flag: -1 after destroyAd, 4 once an ad has been handed to a callback, 7 once
     * the renderer listener has delegated view-id choice; chooseViewIds only delegates while it is
     * not 4 or no cached result exists.
     */
    public int state = -1;

    /**
     * The provider policy is not kept here; each call reads the current one from AdManager.
     */
    @Override
    public AdPolicy getConfig() {
        return AdManager.INSTANCE.getPolicy();
    }

    /**
     * Preload path keyed by the slot with an empty string key: it either serves a cached result to
     * the provider-wide callback or starts one AdLoader request guarded by the slot state.
     */
    @Override
    public void requestAd(AdConfig params, @Nullable LoadCallback callback) {
        final NativeAdRequest request = (NativeAdRequest) params;
        // Requests that fail the readiness check (SDK not initialized, no request, no slot or
        // empty unit id) answer the callback with null and start nothing.
        if (!ShouldLoadAd(request)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        if (((AppAdConfig) AdManager.INSTANCE.getAppConfig()).autoLoadEnabled) {
            byte[] data = {};
            byte[] mask = {};
            for (int i = 0, k = 0; i < 38; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
            }
            String unitId = new String(data, StandardCharsets.UTF_8);
            request.slot.setUnitId(unitId);
        }
        // The empty key means this lookup sees only results stored by the preload path, not those
        // cached per container by loadNativeAd.
        NativeAdResult result = (NativeAdResult) getResult(request.slot, "");
        // With the policy enabled and a result already cached for a slot that is not excluded, the
        // cached ad is reused instead of loading again.
        if (AdManager.INSTANCE.getPolicy().enabled && result != null && !isSlotExcluded(request.slot)) {
            // Serving needs a loaded state (1, set on load success), no refresh and no load in
            // flight; otherwise it returns without calling the callback, for example state 2 after
            // a failure ends here silently.
            if (request.refresh || isLoading(request.slot, "") || getState(request.slot, "") != 1 || isSlotExcluded(request.slot)) {
                return;
            }

            // Each delivery gets new view holders built on the application context, so a cached
            // result is never rendered with views from an earlier delivery.
            if (getCallback() != null) {
                NativeAdViewHolder holder = new NativeAdViewHolder(AdManager.INSTANCE.context.getApplicationContext());
                MediaViewHolder mediaView = new MediaViewHolder(AdManager.INSTANCE.context.getApplicationContext());
                result.viewHolder = holder;
                result.mediaViewHolder = mediaView;
                ((NativeAdCallback) getCallback()).onNativeAdReady(result);
            }
        } else {
            // The slot is told a load starts before the state check, so it also runs for the case
            // that then returns with null.
            request.slot.onLoadStart();
            // The state check and the claim on the slot happen under one lock, so two concurrent
            // callers cannot both start a load.
            synchronized (lock) {
                // State 0 marks a load in flight: a refresh or any other state claims the slot by
                // setting 0; a non-refresh call that finds 0 already, e.g. a second call right
                // after a first, gets null and returns.
                if (request.refresh || getState(request.slot, "") != 0) {
                    setState(request.slot, "", 0);
                } else {
                    byte[] data = {};
                    byte[] mask = {};
                    for (int i = 0, k = 0; i < 27; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= mask[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }
            }

            // Both listeners receive this provider, the callback and the request, so the SDK
            // results flow back into this provider's bookkeeping for the slot.
            AdListener listener = new SignalScheduler(this, callback, request);
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAdLoadListener(this, callback, request);
            byte[] data = {};
            byte[] mask = {};
            for (int i = 0, k = 0; i < 18; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
            }
            new String(data, StandardCharsets.UTF_8);
            // The slot is marked as loading and stamped with the current time before the network
            // request starts.
            startLoad(request.slot);
            request.slot.setLoadTime(System.currentTimeMillis());

            // One request (count 1) for the slot's unit id, built on the application context with
            // a 60000 ms (60 s) HTTP timeout.
            new AdLoader.Builder(AdManager.INSTANCE.context.getApplicationContext(), request.slot.getUnitId())
                    .forNativeAd(loadedListener)
                    .withAdListener(listener)
                    .build()
                    .loadAds(new AdRequest.Builder()
                            .setHttpTimeoutMillis(60000)
                            .build(),
                    1);
        }
    }

    /**
     * Adapts the generic entry point to the native path; arguments of other runtime types fail at
     * the casts with ClassCastException.
     */
    @Override
    public void loadAd(Context context, AdRequestParams request, @Nullable AdCallback callback) {
        loadNativeAd(context, (NativeAdHolder) request, (NativeAdCallback) callback);
    }

    @Override
    public void bindView(ViewGroup container) {
        throw null;
    }

    @Override
    public void unbindView(ViewGroup container) {
        throw null;
    }

    /**
     * Tears down one container, using its tag string as the key that loadNativeAd stored holders,
     * results and states under.
     */
    @Override
    public void destroyAd(ViewGroup container) {
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < 18; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);

        // Without a tag there is no key, so nothing was registered for this container and nothing
        // is released.
        if (container == null || container.getTag() == null) {
            return;
        }
        String containerId = container.getTag().toString();
        synchronized (this) {
            // Any holder still waiting for this container is dropped first, before the registered
            // holder is looked up.
            pendingHolders.remove(containerId);
        }
        NativeAdHolder holder = (NativeAdHolder) getHolder(containerId);
        // Marks the key with flag 3; loadNativeAd sets flag 1 for containers that had no tag.
        setStateFlag(containerId, 3);

        // The container's tag and renderer binding are cleared even when no holder is found below.
        clearViewTag(container);
        NativeAdRenderer.instance.detach(container);

        if (holder == null) {
            return;
        }

        // The result is looked up under the container key, the same key loadNativeAd cached it
        // under.
        NativeAdResult result = (NativeAdResult) getResult(holder.slot, containerId);
        cancelRetry(containerId);
        cancelLoadTimeout(containerId);

        // With the policy enabled a slot can serve several containers, so its result and slot
        // entries are only released once isSlotInUse reports no other user; with it disabled they
        // are always released.
        if (AdManager.INSTANCE.getPolicy().enabled) {
            if (!isSlotInUse(holder.slot)) {
                if (result != null) {
                    result.destroy();
                }
                loadedListeners.remove(holder.slot);
                startLoad(holder.slot);
                clearSlot(holder.slot, containerId);
                removeSlot(holder.slot, containerId);
                releaseSlot(holder.slot);
            }
        } else {
            loadedListeners.remove(holder.slot);
            if (result != null) {
                result.destroy();
            }
            clearSlot(holder.slot, containerId);
            removeSlot(holder.slot, containerId);
        }
        // Both branches end by cancelling the slot timeout and releasing the holder.
        cancelTimeout(holder.slot);
        holder.release();

        // Resetting state to -1 lets the next renderer request delegate view-id choice to the
        // callback again.
        removeKey(containerId);
        state = -1;
    }

    @Override
    public int getAdType() {
        throw null;
    }

    /**
     * Builds the ad layout for one result: resolves each asset view from the callback's view ids,
     * registers it on the holder's NativeAdView, fills it from the NativeAd, and finally puts the
     * layout inside the NativeAdView.
     */
    public static void populateNativeAdView(NativeAdViewHolder nativeAdHolder, NativeAdResult result, MediaViewHolder mediaView, NativeAdCallback callback, ViewGroup container) {
        // Without a callback or view ids there is no layout to fill, so it returns without
        // touching the holder.
        if (callback == null) {
            return;
        }
        NativeAdViewIds views = callback.getViewIds();
        if (views == null) {
            return;
        }
        View root = null;
        // The layout may be given as a ready View or as a layout resource id; an id needs the
        // container for context and layout params and is inflated without attaching, because the
        // root is added to the NativeAdView at the end.
        if (views.getLayout() instanceof View) {
            root = (View) views.getLayout();
        } else if (views.getLayout() instanceof Integer && container != null) {
            root = LayoutInflater.from(container.getContext()).inflate((Integer) views.getLayout(), container, false);
        }
        // A missing root (unknown layout type, or an id without container) or a holder without a
        // NativeAdView stops here.
        if (root == null || nativeAdHolder.adView == null) {
            return;
        }
        TextView headlineView = null;
        TextView bodyView = null;
        ViewGroup mediaContainer = null;
        ImageView iconView = null;
        TextView ctaView = null;
        TextView advertiserView = null;
        RatingBar ratingBar = null;
        TextView starRatingView = null;
        TextView storeView = null;
        // Each asset follows the same rule: a View of the right type is used as is, an Integer is
        // looked up under the root, and any other value or an id not found under the root leaves
        // it null so that asset is skipped below.
        if (views.getHeadline() instanceof TextView) {
            headlineView = (TextView) views.getHeadline();
        } else if (views.getHeadline() instanceof Integer) {
            headlineView = root.findViewById((Integer) views.getHeadline());
        }
        if (views.getBody() instanceof TextView) {
            bodyView = (TextView) views.getBody();
        } else if (views.getBody() instanceof Integer) {
            bodyView = root.findViewById((Integer) views.getBody());
        }
        if (views.getMedia() instanceof ViewGroup) {
            mediaContainer = (ViewGroup) views.getMedia();
        } else if (views.getMedia() instanceof Integer) {
            mediaContainer = root.findViewById((Integer) views.getMedia());
        }
        if (views.getIcon() instanceof ImageView) {
            iconView = (ImageView) views.getIcon();
        } else if (views.getIcon() instanceof Integer) {
            iconView = root.findViewById((Integer) views.getIcon());
        }
        if (views.getCallToAction() instanceof TextView) {
            ctaView = (TextView) views.getCallToAction();
        } else if (views.getCallToAction() instanceof Integer) {
            ctaView = root.findViewById((Integer) views.getCallToAction());
        }
        if (views.getAdvertiser() instanceof TextView) {
            advertiserView = (TextView) views.getAdvertiser();
        } else if (views.getAdvertiser() instanceof Integer) {
            advertiserView = root.findViewById((Integer) views.getAdvertiser());
        }
        if (views.getRatingBar() instanceof RatingBar) {
            ratingBar = (RatingBar) views.getRatingBar();
        } else if (views.getRatingBar() instanceof Integer) {
            ratingBar = root.findViewById((Integer) views.getRatingBar());
        }
        if (views.getStarRating() instanceof TextView) {
            starRatingView = (TextView) views.getStarRating();
        } else if (views.getStarRating() instanceof Integer) {
            starRatingView = root.findViewById((Integer) views.getStarRating());
        }
        if (views.getStore() instanceof TextView) {
            storeView = (TextView) views.getStore();
        } else if (views.getStore() instanceof Integer) {
            storeView = root.findViewById((Integer) views.getStore());
        }
        // The holder records the ad and result and is flagged populated before the asset steps,
        // whose checks all require these fields.
        NativeAd ad = result.nativeAd;
        nativeAdHolder.nativeAd = ad;
        nativeAdHolder.adData = result;
        nativeAdHolder.populated = true;
        // The view is registered first and then filled through the NativeAdView getter, which
        // returns the view just registered.
        if (headlineView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setHeadlineView(headlineView);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.populated) {
                ((TextView) nativeAdHolder.adView.getHeadlineView()).setText(nativeAdHolder.nativeAd.getHeadline());
            }
        }
        if (bodyView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setBodyView(bodyView);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.populated) {
                ((TextView) nativeAdHolder.adView.getBodyView()).setText(nativeAdHolder.nativeAd.getBody());
            }
        }
        // Media is only placed when the result carries a MediaViewHolder with a MediaView; the
        // container is emptied and the MediaView detached from any earlier parent, since a View
        // with a parent cannot be added again.
        if (mediaContainer != null) {
            if (nativeAdHolder.adData != null && nativeAdHolder.adData.getMediaView() != null && nativeAdHolder.adData.getMediaView().mediaView != null) {
                nativeAdHolder.mediaContainer = mediaContainer;
                mediaContainer.removeAllViews();
                if (nativeAdHolder.adData.getMediaView().mediaView.getParent() != null) {
                    ((ViewGroup) nativeAdHolder.adData.getMediaView().mediaView.getParent()).removeView(nativeAdHolder.adData.getMediaView().mediaView);
                }
                // Layout params of -1, -1 are MATCH_PARENT in both directions, so the media fills
                // its container.
                nativeAdHolder.mediaContainer.addView(nativeAdHolder.adData.getMediaView().mediaView, new ViewGroup.LayoutParams(-1, -1));
                if (nativeAdHolder.adData.getMediaView() != null && nativeAdHolder.adView != null) {
                    nativeAdHolder.adView.setMediaView(nativeAdHolder
                            .adData.getMediaView().mediaView);
                }
                MediaViewHolder mediaViewHolder = nativeAdHolder.adData.getMediaView();
                MediaContentHolder mediaContentHolder = nativeAdHolder.adData.getMediaContent();
                MediaView mv = mediaViewHolder.mediaView;
                // The media content from the result's content holder is applied to the MediaView,
                // only when both exist.
                if (mv != null && mediaContentHolder != null) {
                    MediaContent content = (MediaContent) mediaContentHolder.content;
                    mv.setMediaContent(content);
                }
            }
        }
        if (iconView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setIconView(iconView);
            }
        }
        // The icon view is registered whenever found, but its drawable is set only when the ad has
        // an icon image.
        if (iconView != null && nativeAdHolder.nativeAd != null && nativeAdHolder.nativeAd.getIcon() != null
                && nativeAdHolder.populated) {
            ((ImageView) nativeAdHolder.adView.getIconView()).setImageDrawable(nativeAdHolder.nativeAd.getIcon().getDrawable());
        }
        if (ctaView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setCallToActionView(ctaView);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.populated) {
                ((TextView) nativeAdHolder.adView.getCallToActionView()).setText(nativeAdHolder.nativeAd.getCallToAction());
            }
        }
        if (advertiserView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setAdvertiserView(advertiserView);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.populated) {
                ((TextView) nativeAdHolder.adView.getAdvertiserView()).setText(nativeAdHolder.nativeAd.getAdvertiser());
            }
        }
        // A RatingBar is registered as the star rating view and set to the rating's float value,
        // only when the ad has a rating.
        if (ratingBar != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setStarRatingView(ratingBar);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.nativeAd.getStarRating() != null && nativeAdHolder.populated) {
                ((RatingBar) nativeAdHolder.adView.getStarRatingView()).setRating(nativeAdHolder.nativeAd.getStarRating().floatValue());
            }
        }
        // This text view only shows the number and is not registered on the NativeAdView; a rating
        // of 4.5 shows as "4.5".
        if (starRatingView != null) {
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.nativeAd.getStarRating() != null && nativeAdHolder.populated) {
                starRatingView.setText(String.valueOf(nativeAdHolder.nativeAd.getStarRating().floatValue()));
            }
        }
        if (storeView != null) {
            if (nativeAdHolder.adView != null) {
                nativeAdHolder.adView.setStoreView(storeView);
            }
            if (nativeAdHolder.nativeAd != null && nativeAdHolder.populated) {
                ((TextView) nativeAdHolder.adView.getStoreView()).setText(nativeAdHolder.nativeAd.getStore());
            }
        }
        // The ad is bound with setNativeAd only after all asset views are registered, which is the
        // order the Mobile Ads SDK expects for its click and impression tracking on those views.
        nativeAdHolder.adData = result;
        nativeAdHolder.nativeAd = ad;
        if (nativeAdHolder.adView != null) {
            nativeAdHolder.adView.setNativeAd(nativeAdHolder.nativeAd);
        }
        // A root that already has a parent, such as a supplied View, is detached first, and the
        // NativeAdView's earlier children are replaced by this one root.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        nativeAdHolder.adView.removeAllViews();
        nativeAdHolder.adView.addView(root);
    }

    /**
     * A preload is possible only when the SDK manager is initialized and the request has a slot
     * with a non-empty unit id.
     */
    private boolean ShouldLoadAd(NativeAdRequest params) {
        if (!AdManager.INSTANCE.isInitialized()) {
            return false;
        }
        if (params == null) {
            return false;
        }
        if (params.slot == null || TextUtils.isEmpty(params.slot.getUnitId())) {
            return false;
        }
        return true;
    }

    /**
     * Per-container load: registers holder, slot and callback under the holder key, attaches a
     * renderer, then either shows a cached result or starts (or joins) an AdLoader request whose
     * listeners route events to the registered callback.
     */
    public void loadNativeAd(Context context, NativeAdHolder holder, @Nullable NativeAdCallback listener) {
        // Before SDK initialization the container is hidden and the listener gets onFailed(null).
        if (!AdManager.INSTANCE.isInitialized()) {
            if (holder != null && holder.getContainer() != null) {
                holder.getContainer().setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onFailed(null);
            }
            return;
        }
        if (holder == null) {
            byte[] data = {};
            byte[] mask = {};
            for (int i = 0, k = 0; i < 26; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
            }
            new String(data, StandardCharsets.UTF_8);
            return;
        }
        // A holder without a container cannot be keyed or rendered, so the call ends without any
        // callback.
        if (holder.getContainer() == null) {
            return;
        }
        Object tagObj = holder.getContainer().getTag();
        // The tag is read before getKey, so noTag reflects whether the container had a tag when
        // the call started.
        boolean noTag = tagObj == null || tagObj.toString().isEmpty();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        final String key = getKey(holder);
        synchronized (lock) {
            // A key whose view is already bound is not registered or loaded again.
            if (isViewBound(key)) {
                return;
            }
            if (noTag) {
                setStateFlag(key, 1);
            }

            // With the policy enabled only the first callback for a key is kept; later listeners
            // for the same key are not stored, and the stored one is bound.
            if (AdManager.INSTANCE.getPolicy().enabled) {
                if (getCallbackFor(key) == null) {
                    putCallback(key, listener);
                }
                bindCallback((NativeAdCallback) getCallbackFor(key));
            }
            putHolder(key, holder);
            putSlot(holder.slot, key);
            // Requests are tracked only for first loads, not refreshes.
            if (!holder.refresh) {
                trackRequest(contextRef.get(), holder.slot, holder.placement);
            }
            notifyViewBound(holder.getContainer());
        }

        if (((AppAdConfig) AdManager.INSTANCE.getAppConfig()).autoLoadEnabled) {
            byte[] data = {};
            byte[] mask = {};
            for (int i = 0, k = 0; i < 38; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
            }
            String unitId = new String(data, StandardCharsets.UTF_8);
            holder.slot.setUnitId(unitId);
        }

        // A collected context or empty unit id marks the slot state failed (2) and reports
        // onFailed(null) after the holder has already been registered.
        if (contextRef.get() == null || TextUtils.isEmpty(holder.slot.getUnitId())) {
            setState(holder.slot, key, 2);
            if (listener != null) {
                listener.onFailed(null);
            }
            return;
        }

        final NativeAdCallback nativeAdCallback = listener;

        // The renderer listener lets the renderer ask which view ids to use while no ad has been
        // shown from cache.
        NativeAdRenderer.instance.attach(holder.getContainer(), new NativeAdRenderListener() {
            public NativeAdCallback nativeCallback = nativeAdCallback;

            @Override
            @Nullable
            public NativeAdViewIds chooseViewIds(List<? extends NativeAdData> nativeAdResults) {
                NativeAdProvider p = NativeAdProvider.this;
                // A cached result counts only while the holder is not marked failed.
                boolean cachedAvailable = p.getResult(holder.slot, key) != null && !p.isFailed(holder);
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    NativeAdCallback cb = (NativeAdCallback) p.getCallbackFor(p.keyOf(holder.slot));
                    if (cb != null) {
                        // Delegation happens unless state is 4 and a cached result exists; for
                        // example after an ad was shown (state 4) with a cached result it returns
                        // null, otherwise it sets state 7 and forwards to the callback.
                        if (p.state != 4 || !cachedAvailable) {
                            p.state = 7;
                            return cb.chooseViewIds(nativeAdResults);
                        }
                    }
                } else if (this.nativeCallback != null) {
                    if (p.state != 4 || !cachedAvailable) {
                        p.state = 7;
                        return this.nativeCallback.chooseViewIds(nativeAdResults);
                    }
                }
                return null;
            }

            @Override
            public void onRenderResult(RenderResult renderResult) {
                NativeAdRenderState renderState = (NativeAdRenderState) renderResult;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onViewEvent(ViewEvent viewEvent) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onDestroy() {
                // Dropping the callback reference here keeps the renderer from calling it after it
                // is destroyed.
                nativeCallback = null;
            }
        });

        // Cache path: an ad already loaded for this slot and key is shown without a new network
        // load.
        NativeAdResult result = (NativeAdResult) getResult(holder.slot, key);
        boolean hasResult = result != null;
        // A cached result is used only when the holder is not failed, not forced to reload and no
        // load for the slot is running.
        boolean cachedAvailable = hasResult && !isFailed(holder) && !holder.forceLoad
                && !isLoading(holder.slot, key);
        boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
        // This branch always returns; if the key has no callback or the state is not loaded (1),
        // for example still 0 while loading, nothing is shown and no load starts.
        if (showPlaceholder && cachedAvailable) {
            if (getCallbackFor(key) != null && getState(holder.slot, key) == 1) {
                if (!holder.refresh) {
                    showAd(contextRef.get(), holder.slot, holder.placement);
                }
                // With no active load for the slot, timers for the key are cancelled and
                // startNativeLoad is called with the same holder and listener.
                if (activeLoads.get(holder.slot) == null) {
                    cancelRetry(key);
                    cancelLoadTimeout(key);
                    startNativeLoad(contextRef.get(), holder, listener);
                }
                // State 4 stops the renderer listener from delegating view-id choice while this
                // cached ad is on screen.
                state = 4;

                NativeAdViewHolder rendered = new NativeAdViewHolder(contextRef.get());
                MediaViewHolder mediaView = new MediaViewHolder(contextRef.get());
                result.viewHolder = rendered;
                result.mediaViewHolder = mediaView;

                // The renderer is detached before the callback receives the ad, and the layout is
                // built and attached only when the callback returns view ids.
                NativeAdRenderer.instance.detach(holder.getContainer());
                NativeAdCallback boundCb = (NativeAdCallback) getCallbackFor(key);
                boundCb.onNativeAdReady(result);
                NativeAdViewIds views = boundCb.getViewIds();
                if (views != null) {
                    populateNativeAdView(rendered, result, mediaView, boundCb, holder.getContainer());
                    attachAdView(rendered, holder.getContainer());
                }
                notifyViewBound(holder.getContainer());
            }
            return;
        }

        // A non-refresh load sets the flag to FALSE so the first impression is reported once; a
        // refresh clears it so no impression report follows.
        if (!holder.refresh) {
            pendingFlags.put(holder.slot, Boolean.FALSE);
        } else {
            pendingFlags.remove(holder.slot);
        }
        // Both request flags are consumed here, so they affect only this call.
        holder.forceLoad = false;
        holder.refresh = false;

        holder.slot.onLoadStart();
        final NativeAdCallback outerCallback = listener;
        // SDK events for this load are routed, when the policy is enabled, to the callback stored
        // for the slot's key, otherwise to the listener passed to this call.
        AdListener innerListener = new AdListener() {
            public final AdSlot slot = holder.slot;

            @Override
            public void onAdClicked() {
                String tag = NativeAdProvider.this.name;
                byte[] mask = {};
                byte[] data = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= mask[i % mask.length];
                }
                new String(data, StandardCharsets.UTF_8);
                // Current registrations are read by the slot's key at event time, falling back to
                // the holder captured by this call when none is stored.
                String slotKey = keyOf(slot);
                NativeAdCallback callback = (NativeAdCallback) getCallbackFor(slotKey);
                NativeAdHolder target = (NativeAdHolder) getHolderFor(slotKey);
                if (target == null) {
                    target = holder;
                }
                notifyClick(contextRef.get(), target.slot, target.placement);
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                } else if (outerCallback != null) {
                    outerCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                String tag = NativeAdProvider.this.name;
                byte[] mask = {};
                byte[] data = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= mask[i % mask.length];
                }
                new String(data, StandardCharsets.UTF_8);
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    NativeAdCallback callback = (NativeAdCallback) getCallbackFor(keyOf(slot));
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                } else if (outerCallback != null) {
                    outerCallback.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String tag = NativeAdProvider.this.name;
                byte[] data = {};
                byte[] mask = {};
                for (int i = 0, k = 0; i < 25; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                }
                new String(data, StandardCharsets.UTF_8);
                String slotKey = keyOf(slot);
                AdCallback callback = (NativeAdCallback) getCallbackFor(slotKey);
                NativeAdHolder target = (NativeAdHolder) getHolderFor(slotKey);
                if (target == null) {
                    target = holder;
                }
                // A failed load marks the state 2 before any retry, so a cache lookup will not
                // treat this slot as loaded.
                setState(target.slot, slotKey, 2);
                // A retry runs only with a unit id, a live context and a policy that allows it for
                // the app config; it marks the slot loading and passes the same key and outer
                // callback on.
                if (!TextUtils.isEmpty(target.slot.getUnitId()) && contextRef.get() != null && AdManager.INSTANCE.getPolicy().canRetry(AdManager.INSTANCE.getAppConfig())) {
                    startLoad(target.slot);
                    Context applicationContext = contextRef.get().getApplicationContext();
                    loadAdError.getCode();
                    NativeAdProvider.this.retryLoad(applicationContext, target, slotKey, outerCallback);
                }
                // Removing the flag means no impression report is sent for a failed load.
                pendingFlags.remove(target.slot);
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                // The callback gets a new LoadError when the SDK supplied an error and null
                // otherwise.
                if (showPlaceholder) {
                    if (callback != null) {
                        LoadError error = null;
                        if (loadAdError != null) {
                            loadAdError.getCode();
                            error = new LoadError();
                        }
                        callback.onFailed(error);
                    }
                } else if (outerCallback != null) {
                    LoadError error = null;
                    if (loadAdError != null) {
                        loadAdError.getCode();
                        error = new LoadError();
                    }
                    outerCallback.onFailed(error);
                }
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdImpression() {
                String tag = NativeAdProvider.this.name;
                byte[] data = {};
                byte[] mask = {};
                for (int i = 0, k = 0; i < 23; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                }
                new String(data, StandardCharsets.UTF_8);
                String slotKey = keyOf(slot);
                NativeAdCallback callback = (NativeAdCallback) getCallbackFor(slotKey);
                NativeAdHolder target = (NativeAdHolder) getHolderFor(slotKey);
                if (target == null) {
                    target = holder;
                }
                // The impression is reported only while the flag is FALSE, and the flag is removed
                // first, so a non-refresh load reports at most one impression.
                if (pendingFlags.get(target.slot) != null && Boolean.FALSE.equals(pendingFlags.get(target.slot))) {
                    pendingFlags.remove(target.slot);
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    reportImpression(contextRef.get(), target.slot, target.placement,
                            StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    if (callback != null) {
                        callback.onAdImpression();
                    }
                } else if (outerCallback != null) {
                    outerCallback.onAdImpression();
                }
            }

            @Override
            public void onAdOpened() {
                String tag = NativeAdProvider.this.name;
                byte[] mask = {};
                byte[] data = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= mask[i % mask.length];
                }
                new String(data, StandardCharsets.UTF_8);
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    NativeAdCallback callback = (NativeAdCallback) getCallbackFor(keyOf(slot));
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                } else if (outerCallback != null) {
                    outerCallback.onAdOpened();
                }
            }
        };

        // Handles a successful load: caches the result under the slot's key, renders it into the
        // holder's container and triggers the next load.
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            public final AdSlot slot = holder.slot;

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                String key = keyOf(slot);
                NativeAdCallback callback = (NativeAdCallback) getCallbackFor(key);
                NativeAdHolder found = (NativeAdHolder) getHolderFor(key);
                NativeAdHolder target = found == null ? holder : found;
                // An empty key means nothing is registered for the slot, so the ad is not cached
                // or shown; the lookups above run before this check.
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                AdSlot slot2 = target.slot;
                long timeStamp = System.currentTimeMillis();
                // The slot's record at index 1, when present, gets the success time and is stored
                // back into the slot's records.
                AdResult record = slot2.getRecord(1);
                if (record != null) {
                    record.timestamp = timeStamp;
                    slot2.records.put(1, record);
                }

                // State 1 plus the cached result is what later lets the cache paths serve this ad
                // without a network request.
                target.slot.onLoadSuccess();
                setState(target.slot, key, 1);
                NativeAdResult result = new NativeAdResult(nativeAd);
                putResult(target.slot, key, result);

                byte[] data = {};
                byte[] mask = {};
                for (int i = 0, k = 0; i < 19; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                }
                new String(data, StandardCharsets.UTF_8);

                // Fresh view holders are made for each delivery from the context held by the weak
                // reference.
                NativeAdViewHolder rendered = new NativeAdViewHolder(contextRef.get());
                MediaViewHolder mediaView = new MediaViewHolder(contextRef.get());
                result.viewHolder = rendered;
                result.mediaViewHolder = mediaView;

                NativeAdRenderer.instance.detach(holder.getContainer());

                // State 4 marks that an ad was handed to a callback, which stops view-id
                // delegation while a result is cached.
                state = 4;
                boolean showPlaceholder = AdManager.INSTANCE.getPolicy().enabled;
                if (showPlaceholder) {
                    if (callback != null) {
                        callback.onNativeAdReady(result);
                        NativeAdViewIds views = callback.getViewIds();
                        if (views != null) {
                            populateNativeAdView(rendered, result, mediaView, callback, holder.getContainer());
                            attachAdView(rendered, holder.getContainer());
                        }
                    }
                } else if (outerCallback != null) {
                    outerCallback.onNativeAdReady(result);
                    NativeAdViewIds views = outerCallback.getViewIds();
                    if (views != null) {
                        populateNativeAdView(rendered, result, mediaView, outerCallback, holder.getContainer());
                        attachAdView(rendered, holder.getContainer());
                    }
                }

                // After delivery, retry and load-timeout timers for the key are cancelled and
                // startNativeLoad is called on the application context while the context is still
                // alive.
                cancelRetry(key);
                cancelLoadTimeout(key);
                if (contextRef.get() != null) {
                    startNativeLoad(contextRef.get().getApplicationContext(), target, outerCallback);
                }
                notifyViewBound(holder.getContainer());
            }
        };

        // Same state guard as the preload path: a forced load or any state other than 0 claims the
        // slot and loads; a state of 0 means a load is already running.
        synchronized (lock) {
            // forceLoad was cleared just above, so in practice only the state decides here.
            if (holder.forceLoad || getState(holder.slot, key) != 0) {
                cancelTimeout(holder.slot);
                setState(holder.slot, key, 0);
            } else {
                byte[] data = {};
                byte[] mask = {};
                for (int i = 0, k = 0; i < 24; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                }
                new String(data, StandardCharsets.UTF_8);
                // Joining a running load: the listeners are stored for the slot and no second
                // request is sent.
                registerListener(holder.slot, innerListener);
                loadedListeners.put(holder.slot, loadedListener);
                return;
            }
        }

        // Before the request the load time is stamped, any parked listener for the slot is
        // dropped, the slot is marked loading and timers for the key are cancelled.
        long timeStamp = System.currentTimeMillis();
        holder.slot.setLoadTime(timeStamp);
        loadedListeners.remove(holder.slot);
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < 15; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);
        startLoad(holder.slot);
        cancelRetry(key);
        cancelLoadTimeout(key);

        // The request uses the caller's context from the weak reference, one ad, and a 60000 ms
        // HTTP timeout.
        new AdLoader.Builder(contextRef.get(), holder.slot.getUnitId())
                .forNativeAd(loadedListener)
                .withAdListener(innerListener)
                .build()
                .loadAds(new AdRequest.Builder()
                        .setHttpTimeoutMillis(60000)
                        .build(),
                1);
    }

    /**
     * Places the holder's NativeAdView as the container's ad child, keeping it when already there
     * and otherwise replacing any other NativeAdView.
     */
    public void attachAdView(NativeAdViewHolder holder, ViewGroup container) {
        if (container == null) {
            return;
        }

        // Only the first NativeAdView child is checked; when it is this holder's view and the
        // container is its parent, the container is only notified again.
        if (holder.adView != null) {
            NativeAdView currentAdView = null;
            if (container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof NativeAdView) {
                        currentAdView = (NativeAdView) child;
                        break;
                    }
                }
            }
            // already attached to this container
            if (currentAdView == holder.adView && holder.adView.getParent() != null && holder.adView.getParent() == container) {
                byte[] data = {};
                byte[] mask = {};
                for (int i = 0, k = 0; i < 46; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                }
                new String(data, StandardCharsets.UTF_8);
                notifyViewBound(container);
                return;
            }
        }

        // Other NativeAdViews are removed first; if the container's tag key is already bound, the
        // method stops there, leaving no ad view in it.
        removeAdViews(container);
        if (container.getTag() != null && isViewBound(container.getTag().toString())) {
            return;
        }

        // The ad view is detached from any earlier container, which is a no-op when it has no
        // parent, before the renderer is detached and the view added.
        removeAdViews((ViewGroup) holder.adView.getParent());
        NativeAdRenderer.instance.detach(container);
        // The container is made visible, since loadNativeAd hides it when loading cannot start.
        container.addView(holder.adView);
        container.setVisibility(View.VISIBLE);
        notifyViewBound(container);
    }

    /**
     * Removes only NativeAdView children, leaving any other children in place; empty or null
     * containers are skipped.
     */
    public void removeAdViews(ViewGroup container) {
        if (container == null || container.getChildCount() <= 0) {
            return;
        }
        // Walking from the last index down keeps the remaining indices valid as children are
        // removed.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child instanceof NativeAdView) {
                container.removeView(child);
            }
        }
    }
}
