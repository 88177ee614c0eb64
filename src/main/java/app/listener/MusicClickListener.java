/*
 * Handles a tap on a music row and marks it as the adapter's selected row. Through the fragment
 * behind the selection listener, it then plays the track now, shows an interstitial first, or
 * opens the TV search dialog. The choice depends on whether a cast session is connected and
 * whether AdClickCounter allows an ad.
 */
package app.listener;

import app.adapter.DeferredActionRunnable;
import app.adapter.EventMetadataLoader;

import android.view.View;

import app.remote.CastSession;
import app.remote.MainHandler;
import app.task.ViewActionRunnable;
import app.cast.callback.FragmentDataHandler;
import app.cast.callback.MusicConfirmHandler;
import app.callbacks.SearchTvCallback;

import analytics.Analytics;

import com.beldezo.chromecast.remotecontrol.ui.adapter.MusicAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import ads.InterstitialAdManager;

import adcount.AdClickCounter;

import model.MediaItem;

public final class MusicClickListener implements View.OnClickListener {
    public final MusicAdapter.MusicHolder holder;
    public final MediaItem callback;
    public final MusicAdapter adapter;
    public MusicClickListener(MusicAdapter adapter,MusicAdapter.MusicHolder holder, MediaItem callback) {
        this.adapter = adapter;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        adapter.clearSelection();
        // The selection is updated before the listener check, so it changes even when no listener
        // is set.
        adapter.selectedHolder = holder;
        MusicAdapter.MusicSelectionListener listener = adapter.selectionListener;
        if (listener != null) {
            // Assumes the listener is a SearchTvCallback whose target is a MusicFragment. Any
            // other listener type fails the cast.
            MusicFragment fragment = (MusicFragment) ((SearchTvCallback) listener).target;
            fragment.hideKeyboard();
            Analytics.logEvent("cast_music_select_a_music");
            if (fragment.isAdded()) {
                // When the activity has an ad loading layout, the layout is shown and the
                // follow-up runs after a one-second delay. Without the layout, the interstitial is
                // shown at once.
                View loadingView = ((MainActivity) fragment.requireActivity()).adLoadingLayout;
                boolean isConnect = CastSession.isConnected();
                if (isConnect) {
                    if (AdClickCounter.shouldShowAd()) {
                        if (loadingView == null) {
                            InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new EventMetadataLoader(fragment, callback));
                        } else {
                            loadingView.setVisibility(View.VISIBLE);
                            MainHandler.get().postDelayed(new ViewActionRunnable(fragment, loadingView, callback, 2), 1000L);
                        }
                    } else {
                        // Connected and no ad due, so the track plays directly.
                        fragment.playMusic(callback);
                    }
                } else if (AdClickCounter.shouldShowAd()) {
                    if (loadingView == null) {
                        InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new FragmentDataHandler(fragment, callback));
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        MainHandler.get().postDelayed(new DeferredActionRunnable(fragment, loadingView, callback, 5), 1000L);
                    }
                } else {
                    // Not connected and no ad due, so the search dialog opens with a handler that
                    // holds the track.
                    fragment.showSearchDialog(new MusicConfirmHandler(fragment, callback));
                }
            }
        }
    }
}
