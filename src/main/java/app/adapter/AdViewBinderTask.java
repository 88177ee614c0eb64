/*
 * A Runnable that stores a mode and up to three untyped arguments, and on run casts them to the
 * types that mode expects and acts on them. Modes 0 to 3 forward the arguments to other calls. Any
 * other mode binds one entry of a native ad list into a layout: it takes the entry at the
 * ActionCallback's position, fills the title, body, icon, media and call-to-action views, then
 * advances the position and wraps it to zero at the end. The position lives on the shared
 * ActionCallback, so successive runs rotate through the list. When the callback is no longer
 * attached, the run stops the callback's timer instead.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsSession;

import adconfig.NativeAdViewIds;

import com.google.android.gms.common.util.BiConsumer;
import com.inmobi.media.g6;

import config.ConfigValueHandler;

import eventdata.EventData;

import events.EventDispatcher;
import events.EventDispatcher$Runner;

import eventtime.EventTime;

import imaging.LocalImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.regex.Pattern;

import promo.ActionCallback;
import promo.AdClickListener;
import promo.AdText;
import promo.NativeAdModel;
import promo.RotationTask;

public final class AdViewBinderTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 3 are specific calls, and every other value, negatives
     * included, falls into the ad-binding branch.
     */
    public final int mode;
    /**
     * Meaning depends on mode; in the ad-binding branch this is the List of NativeAdModel to
     * rotate through.
     */
    public final Object payload;
    /**
     * In the ad-binding branch this is the RotationTask whose callback holds the rotation state.
     */
    public final Object target;
    /**
     * In the ad-binding branch this is the NativeAdViewIds naming the views to fill.
     */
    public final Object extra;

    /**
     * Parameters come in the order target, payload, extra, mode, which differs from the field
     * order; callers must follow this order.
     */
    public AdViewBinderTask(Object target, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.d5.d((com.applovin.impl.d5) target, (List) payload, (CustomTabsSession) extra);
                return;
            case 1:
                BiConsumer biConsumer = (BiConsumer) target;
                String paramsKey = (String) payload;
                com.google.firebase.remoteconfig.internal.b_2 paramsValue = (com.google.firebase.remoteconfig.internal.b_2) extra;
                Pattern pattern = ConfigValueHandler.VALUE_PATTERN;
                // Hands the key and value straight to the consumer and does nothing else with
                // them.
                biConsumer.accept(paramsKey, paramsValue);
                return;
            case 2:
                g6.b((g6) target, (String) payload, (String) extra);
                return;
            case 3:
                EventDispatcher$Runner.dispatch((EventDispatcher) target, (EventData) payload, (EventTime) extra);
                return;
            default:
                RotationTask listener = (RotationTask) target;
                List<NativeAdModel> data = (List) payload;
                NativeAdViewIds nativeAdViewIds = (NativeAdViewIds) extra;
                ActionCallback actionCallback = listener.callback;
                // Binding happens only while the callback reports attached; otherwise the else
                // branch stops the callback's timer.
                if (actionCallback.isAttached()) {
                    int currentPosition = actionCallback.position;
                    // Clamps a stale position before indexing: with 3 entries and a saved position
                    // of 5, the position resets to 0. On an empty list the position becomes 0 and
                    // data.get(0) throws IndexOutOfBoundsException.
                    if (currentPosition < 0 || currentPosition >= data.size()) {
                        actionCallback.position = 0;
                    }
                    NativeAdModel nativeAdModel = data.get(actionCallback.position);
                    // With no layout view or a null entry, this entry is skipped: the position
                    // still advances and wraps, so with 3 entries position 2 becomes 3 and then 0,
                    // and no view is touched.
                    if (!actionCallback.isAttached() || nativeAdViewIds.getLayoutView() == null || nativeAdModel == null) {
                        int actionPosition = actionCallback.position + 1;
                        actionCallback.position = actionPosition;
                        if (actionPosition < 0 || actionPosition >= data.size()) {
                            actionCallback.position = 0;
                            return;
                        }
                        return;
                    } else {
                        // Records the entry being shown now, before any view is filled.
                        actionCallback.currentAd = nativeAdModel;
                        // The container's context must be an Activity; it is used below to avoid
                        // loading remote images into an activity that is finishing or destroyed.
                        Activity activity = (Activity) actionCallback.containerRef.get().getContext();
                        TextView view;
                        // Each view slot in NativeAdViewIds may hold either a ready view or an
                        // Integer id that is looked up in the container; any other value leaves
                        // that slot unbound. The body, icon, media and call-to-action slots follow
                        // the same rule.
                        if (nativeAdViewIds.getTitleView() instanceof TextView) {
                            view = (TextView) nativeAdViewIds.getTitleView();
                        } else if (nativeAdViewIds.getTitleView() instanceof Integer) {
                            view = (TextView) actionCallback.containerRef.get().findViewById((int) nativeAdViewIds.getTitleView());
                        }
                        else {
                            view = null;
                        }
                        AdText adText = nativeAdModel.texts;
                        if (view != null) {
                            view.setText(adText.title);
                        }
                        TextView view2;
                        if (nativeAdViewIds.getBodyView() instanceof TextView) {
                            view2 = (TextView) nativeAdViewIds.getBodyView();
                        } else if (nativeAdViewIds.getBodyView() instanceof Integer) {
                            view2 = (TextView) actionCallback.containerRef.get().findViewById((int) nativeAdViewIds.getBodyView());
                        }
                        else {
                            view2 = null;
                        }
                        if (view2 != null) {
                            view2.setText(adText.body);
                        }
                        ImageView imageView ;
                        if (nativeAdViewIds.getIconView() instanceof ImageView) {
                            imageView = (ImageView) nativeAdViewIds.getIconView();
                        } else if (nativeAdViewIds.getIconView() instanceof Integer) {
                            imageView = (ImageView) actionCallback.containerRef.get().findViewById((int) nativeAdViewIds.getIconView());
                        }
                        else {
                            imageView = null;
                        }
                        if (imageView != null) {
                            try {
                                // Local icons go through LocalImageLoader; remote ones go through
                                // the com.bumptech.glide chain, and only while the activity is
                                // still alive, otherwise the icon is left as it was.
                                if (nativeAdModel.local) {
                                    LocalImageLoader.load(nativeAdModel.iconSource, imageView);
                                } else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    com.bumptech.glide.a_2.e(actionCallback.containerRef.get().getContext()).j(nativeAdModel.iconSource).x(imageView);
                                }
                            } catch (Exception e) {
                                // A failed image load is printed, and binding continues with the
                                // remaining views.
                                e.printStackTrace();
                            }
                        }
                        ViewGroup viewGroup;
                        if (nativeAdViewIds.getMediaContainer() instanceof ViewGroup) {
                            viewGroup = (ViewGroup) nativeAdViewIds.getMediaContainer();
                        } else if (nativeAdViewIds.getMediaContainer() instanceof Integer) {
                            viewGroup = (ViewGroup) actionCallback.containerRef.get().findViewById((int) nativeAdViewIds.getMediaContainer());
                        }
                        else {
                            viewGroup = null;
                        }
                        if (viewGroup != null) {
                            // A new ImageView filling its parent (-1 is MATCH_PARENT in both
                            // directions) is built on each run. The container is emptied before it
                            // is attached, so repeated rotations do not stack images.
                            ImageView imageView2 = new ImageView(viewGroup.getContext());
                            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                            try {
                                if (nativeAdModel.local) {
                                    LocalImageLoader.load(nativeAdModel.mediaSource, imageView2);
                                } else {
                                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                        com.bumptech.glide.a_2.e(actionCallback.containerRef.get().getContext()).j(nativeAdModel.mediaSource).x(imageView2);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            viewGroup.removeAllViews();
                            actionCallback.attachView(viewGroup, imageView2, params);
                        }
                        TextView callToActionView2;
                        if (nativeAdViewIds.getCallToActionView() instanceof TextView) {
                            callToActionView2 = (TextView) nativeAdViewIds.getCallToActionView();
                        } else {
                            callToActionView2 = nativeAdViewIds.getCallToActionView() instanceof Integer ? (TextView) actionCallback.containerRef.get().findViewById((int) nativeAdViewIds.getCallToActionView()) : null;
                        }
                        if (callToActionView2 != null) {
                            callToActionView2.setText(adText.callToAction);
                            // A new listener is made on each bind, so clicks refer to the entry
                            // shown now and not to an earlier one.
                            callToActionView2.setOnClickListener(new AdClickListener(actionCallback, nativeAdModel));
                        }
                        // After a successful bind, the position moves to the next entry and wraps:
                        // with 3 entries, position 2 becomes 3 and is reset to 0.
                        int currentPosition2 = actionCallback.position + 1;
                        actionCallback.position = currentPosition2;
                        if (currentPosition2 < 0 || currentPosition2 >= data.size()) {
                            actionCallback.position = 0;
                            return;
                        }
                        return;
                    }
                } else {
                    // Detached: a null timer means there is nothing to stop.
                    Timer timer = actionCallback.timer;
                    if (timer != null) {
                        timer.cancel();
                        return;
                    }
                    return;
                }
        }
    }
}
