/*
 * Ad callback that opens the video search dialog once the ad loads, passing an
 * ActivityCallbackAdapter built from mode 4, this callback and the item. The dialog is skipped if
 * the fragment has been detached, and all other ad events do nothing.
 */
package app.cast.callback;

import app.adapter.ActivityCallbackAdapter;
import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class VideoDelayedCallback implements AdCallback {

    public final VideoFragment fragment;
    public final MediaItem item;

    public VideoDelayedCallback(VideoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // The attachment check is the only guard before the dialog is requested.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.showSearchDialog(new ActivityCallbackAdapter(4, this, item));
    }

    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdImpression()  { }
    @Override public void onAdShowed() { }
    @Override public void onAdClicked()     { }
    @Override public void onAdClosed()      { }
}
