/*
 * Handles a click in one of two ways chosen by kind. Kind 0 forwards the view and three stored
 * objects to t9_2.a0; any other kind treats those objects as a photo adapter, a holder and a media
 * item. For a photo, it moves the selection to the clicked holder and then routes the cast request
 * through the adapter's listener fragment. The route depends on whether casting is connected and
 * whether the click counter wants an ad. Ad paths hand the fragment and item to a callback or to a
 * one-second delayed task; without an ad, it casts at once or opens the search dialog.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.t9_2;
import com.beldezo.chromecast.remotecontrol.ui.adapter.PhotoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import app.cast.callback.PhotoConfirmHandler;
import app.cast.callback.PhotoDialogCallback;
import app.cast.callback.PhotoLoadCallback;
import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.MainHandler;
import adcount.AdClickCounter;
import ads.InterstitialAdManager;
import analytics.Analytics;
import model.MediaItem;
import delegate.DelegateCallback;

public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * The meaning depends on kind: for 0 these hold an Activity and a j_2, otherwise a PhotoHolder
     * and a MediaItem.
     */
    public final Object target;
    public final Object second;
    public final Object third;

    public ClickListener2(Object target, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                t9_2.a0((t9_2) target, (Activity) second, (com.applovin.impl.sdk.j_2) third, view);
                break;
            default: {
                PhotoAdapter adapter = (PhotoAdapter) target;
                PhotoAdapter.PhotoHolder holder = (PhotoAdapter.PhotoHolder) second;
                MediaItem item = (MediaItem) third;
                // unmark the previously selected photo
                PhotoAdapter.PhotoHolder previous = adapter.selectedHolder;
                if (previous != null) {
                    previous.castingIcon.setVisibility(View.GONE);
                }
                // The clicked holder becomes the selection before the listener check, so it is
                // recorded even when no listener is attached.
                adapter.selectedHolder = holder;
                PhotoAdapter.PhotoAdapterListener listener = adapter.listener;
                if (listener != null) {
                    // The listener must be a DelegateCallback whose owner is the PhotoFragment;
                    // any other type throws ClassCastException.
                    PhotoFragment fragment = (PhotoFragment) ((DelegateCallback) listener).owner;
                    fragment.hideKeyboard();
                    Analytics.logEvent("cast_photo_select_a_photo");
                    // Requiring the fragment to be added keeps the requireActivity calls below
                    // from throwing.
                    if (fragment.isAdded()) {
                        View loadingView = ((MainActivity) fragment.requireActivity()).adLoadingLayout;
                        // The connected branch ends in a cast, a PhotoLoadCallback ad or a
                        // ViewTask. The disconnected branch ends in the search dialog, a
                        // PhotoDialogCallback ad or a PendingAction.
                        if (CastManager.isConnected()) {
                            if (AdClickCounter.shouldShowAd()) {
                                if (fragment.getMainActivity() != null && CastSession.isActive()) {
                                    fragment.getMainActivity().cancelTimer();
                                }
                                // Without the activity's loading layout, the interstitial is shown
                                // at once. With it, the layout is made visible and the next step
                                // is posted 1000 ms later as ViewTask kind 2.
                                if (loadingView == null) {
                                    InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new PhotoLoadCallback(fragment, item));
                                } else {
                                    if (fragment.getMainActivity() != null && CastSession.isActive()) {
                                        fragment.getMainActivity().cancelTimer();
                                    }
                                    loadingView.setVisibility(View.VISIBLE);
                                    MainHandler.get().postDelayed(new ViewTask(fragment, loadingView, item, 2), 1000L);
                                }
                            } else {
                                fragment.castPhoto(item);
                            }
                        } else {
                            // When not connected, the timer is cancelled before the ad decision,
                            // whether or not an ad follows and without checking CastSession.
                            if (fragment.getMainActivity() != null) {
                                fragment.getMainActivity().cancelTimer();
                            }
                            if (AdClickCounter.shouldShowAd()) {
                                if (loadingView == null) {
                                    InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new PhotoDialogCallback(fragment, item));
                                } else {
                                    loadingView.setVisibility(View.VISIBLE);
                                    // PendingAction kind 5 runs after 1000 ms while the loading
                                    // view stays visible.
                                    MainHandler.get().postDelayed(new PendingAction(fragment, loadingView, item, 5), 1000L);
                                }
                            } else {
                                // With no ad due, the search dialog opens directly and
                                // PhotoConfirmHandler receives the fragment and item.
                                fragment.showSearchDialog(new PhotoConfirmHandler(fragment, item));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
