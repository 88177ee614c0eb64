/*
 * Ad callback that casts the photo as soon as the ad loads, then starts auto-play on the main
 * activity when a cast device is connected. Every other ad event does nothing.
 */
package app.cast.callback;

import app.remote.CastManager;
import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class PhotoLoadCallback implements AdCallback {

    public final PhotoFragment fragment;
    public final MediaItem item;

    public PhotoLoadCallback(PhotoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // A detached fragment skips both the cast and auto-play.
        if (!fragment.isAdded()) return;

        fragment.castPhoto(item);

        // Auto-play needs both a main activity and a live connection; if either is missing, only
        // the single photo cast is requested.
        if (fragment.getMainActivity() != null) {
            if (CastManager.getInstance().isConnected()) {
                fragment.getMainActivity().startAutoPlay();
            }
        }
    }

    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdShowed()       { }
    @Override public void onAdClosed()      { }
    @Override public void onAdImpression() { }
    @Override public void onAdClicked()   { }
}
