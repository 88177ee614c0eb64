/*
 * Ad callback that plays the stored video as soon as the ad reports loaded, with no dialog and no
 * attachment check. The other ad events do nothing.
 */
package app.cast.callback;

import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class VideoLoadListener implements AdCallback {

    public final VideoFragment fragment;
    public final MediaItem item;

    public VideoLoadListener(VideoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // The loaded flag is not read, so both ad sources lead to playback.
        fragment.playVideo(item);
    }

    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdClosed()       { }
    @Override public void onAdShowed()  { }
    @Override public void onAdClicked() { }
    @Override public void onAdImpression()     { }
}
