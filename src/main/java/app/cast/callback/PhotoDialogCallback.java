/*
 * Ad callback that opens the photo search dialog when the ad loads. It passes along a
 * FragmentDataHandler holding this callback and the item, and that handler later reaches the
 * fragment through this object's fragment field to cast the photo on a positive result.
 */
package app.cast.callback;

import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class PhotoDialogCallback
        implements AdCallback {

    public final PhotoFragment fragment;
    public final MediaItem item;

    public PhotoDialogCallback(PhotoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        // Returns silently if the fragment was detached while the ad was loading.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.showSearchDialog(new FragmentDataHandler(this, item));
    }

    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdImpression()     { }
    @Override public void onAdShowed()      { }
    @Override public void onAdClicked() { }
    @Override public void onAdClosed()    { }
}
