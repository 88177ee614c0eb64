/*
 * Handles a tap on a video row, but only after it passes a 500 ms gate from Session.inC. It finds
 * the VideoFragment behind the adapter listener and, as in the music flow, plays the video, shows
 * an interstitial first, or opens the TV search dialog. The choice depends on the cast connection
 * and AdClickCounter. The tapped holder becomes the adapter's primary holder afterwards.
 */
package app.listener;

import android.view.View;

import app.adapter.CallbackTask;
import app.cast.callback.MultiTaskRunnable;
import app.cast.callback.TaskRunnable;
import app.cast.callback.VideoDelayedCallback;
import app.cast.callback.VideoLoadListener;
import app.cast.callback.VideoTaskHandler;
import app.remote.CastSession;
import app.remote.MainHandler;
import app.util.Session;

import com.beldezo.chromecast.remotecontrol.ui.adapter.VideoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import ads.InterstitialAdManager;

import adcount.AdClickCounter;

import model.MediaItem;

import analytics.Analytics;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoHolder holder;

    public final MediaItem callback;

    public final VideoAdapter adapter;

    public VideoClickListener(VideoAdapter adapter, MediaItem callback,VideoAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // If Session.inC rejects the click for its 500 ms window, nothing else runs, not even the
        // holder update.
        if (!Session.inC(500L)){
            return;
        }

        VideoAdapter.VideoAdapterListener listener = adapter.listener;
        if (listener != null) {
            // Assumes the listener is a CallbackTask whose target is a VideoFragment. Another
            // listener type fails the cast.
            VideoFragment fragment = (VideoFragment) ((CallbackTask) listener).target;
            fragment.hideKeyboard();
            Analytics.logEvent("cast_video_list_select_a_video");
            // If the fragment is detached, nothing further happens, since requireActivity() would
            // throw there.
            if (fragment.isAdded()) {
                View loadingView = ((MainActivity) fragment.requireActivity()).adLoadingLayout;
                boolean isConnect = CastSession.isConnected();
                if (isConnect) {
                    if (AdClickCounter.shouldShowAd()) {
                        if (loadingView == null) {
                            InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new VideoLoadListener(fragment, callback));
                        } else {
                            loadingView.setVisibility(View.VISIBLE);
                            // The loading layout is shown and a TaskRunnable with index 0 runs
                            // after one second. When no layout exists, the interstitial is shown
                            // at once instead.
                            MainHandler.get().postDelayed(new TaskRunnable(fragment, loadingView, callback, 0), 1000L);
                        }
                    } else {
                        fragment.playVideo(callback);
                    }
                } else if (AdClickCounter.shouldShowAd()) {
                    if (loadingView == null) {
                        InterstitialAdManager.getInstance().show(fragment.requireActivity(), "Inter_CastMediaClick", new VideoDelayedCallback(fragment, callback));
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        MainHandler.get().postDelayed(new MultiTaskRunnable(fragment, loadingView, callback, 0), 1000L);
                    }
                } else {
                    // Not connected and no ad due, so the search dialog opens with a handler that
                    // holds the video.
                    fragment.showSearchDialog(new VideoTaskHandler(fragment, callback));
                }
            }
        }
        // This is set after all branches, so it is updated on every accepted click, even with no
        // listener or a detached fragment.
        adapter.primaryHolder = holder;
    }
}
