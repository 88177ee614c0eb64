/*
 * Ad callback that, after the ad loads and while the fragment is attached, opens the video search
 * dialog with an EventMetadataLoader built from this callback and the item. MultiTaskRunnable's
 * video branch creates it, and every other ad event is ignored.
 */
package app.cast.callback;

import app.adapter.EventMetadataLoader;
import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class VideoDeferredCallback implements AdCallback {

    public final VideoFragment fragment;
    public final MediaItem item;

    public VideoDeferredCallback(VideoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // If the fragment is detached, the load result is dropped.
        if (!fragment.isAdded()) return;

        fragment.showSearchDialog(new EventMetadataLoader(this, item));
    }

    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdImpression() { }
    @Override public void onAdShowed() { }
    @Override public void onAdClicked()    { }
    @Override public void onAdClosed()     { }
}
