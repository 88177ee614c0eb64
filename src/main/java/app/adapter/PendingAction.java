/*
 * This delayed task runs after a photo tap. If the photo page is still attached, it hides the
 * ad-loading layout on the UI thread. It then asks the interstitial manager to show the
 * "Inter_CastMediaClick" placement, handing PhotoDelayedCallback the page and the tapped item.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import app.cast.callback.PhotoDelayedCallback;
import ads.InterstitialAdManager;
import model.MediaItem;
import task.dispatch.ActionRunnable;

/**
 * A photo tap with no TV connected, one second after the ad-loading layout was shown: the layout
 * is hidden again and the interstitial runs, after which PhotoDelayedCallback opens the connect
 * dialog.
 */
public final class PendingAction implements Runnable {
    public final Object fragment;
    public final Object layout;
    public final Object item;
    public final int kind;

    public PendingAction(Object fragment, Object layout, Object item, int kind) {
        this.fragment = fragment;
        this.layout = layout;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PhotoFragment photoFragment = (PhotoFragment) fragment;
        // Once the page is detached everything is skipped, since requireActivity throws without a
        // host.
        if (photoFragment.isAdded()) {
            // ActionRunnable with kind 2 acts on the layout, and it is posted through
            // runOnUiThread because view changes must happen on the main thread.
            photoFragment.requireActivity().runOnUiThread(new ActionRunnable((ConstraintLayout) layout, 2));
            InterstitialAdManager.getInstance().show(photoFragment.requireActivity(), "Inter_CastMediaClick", new PhotoDelayedCallback(photoFragment, (MediaItem) item));
        }
    }
}
