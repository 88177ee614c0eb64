/*
 * Serves as three kinds of callback over the same two fields, and the interface the caller uses
 * decides which fields mean what. As a dismiss callback it casts a confirmed photo. As an ad
 * callback it opens the music search dialog. As a Google Play Services task continuation it hands
 * the finished task to a Firebase Remote Config object. The owner and data fields are untyped, so
 * each path casts them to its own types; calling a method with the wrong kind of owner throws a
 * ClassCastException.
 */
package app.cast.callback;

import app.adapter.RemoteConfigFetchHandler;
import app.ui.AdError;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import java.io.Serializable;

import settings.AdSettings;
import ads.AdCallback;
import model.MediaItem;

public final class FragmentDataHandler implements AdCallback,
        SearchTvDialog.DismissCallback,
        com.google.android.gms.tasks.Continuation {

    public final Object owner;
    public final Object data;

    public FragmentDataHandler(Object owner, Serializable data) {
        this.owner = owner;
        this.data = data;
    }

    /**
     * These helpers cast without checking, so the owner must be a PhotoDialogCallback for onResult
     * and a MusicFragment for onLoaded.
     */
    private PhotoDialogCallback photoCb()  { return (PhotoDialogCallback) owner; }
    private MusicFragment musicFrag()      { return (MusicFragment) owner; }

    @Override
    public void onResult(boolean isConfirmed) {
        if (isConfirmed) {
            MediaItem mediaItem = (MediaItem) data;
            // The fragment is reached through the PhotoDialogCallback that built this handler, and
            // that callback also passed the photo item in as data.
            PhotoFragment fragment = photoCb().fragment;

            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.castPhoto(mediaItem);
        }
    }

    @Override
    public void onLoaded(boolean isAdmobAd) {
        MusicFragment fragment = musicFrag();
        MediaItem item = (MediaItem) data;
        // Once the fragment is detached the dialog is skipped and the item is dropped.
        if (fragment.isAdded()) {
            fragment.showSearchDialog(new RemoteConfigFetchHandler(2, fragment, item));
        }
    }

    /**
     * Only onLoaded acts, so a failed or errored ad never opens the music dialog.
     */
    @Override public void onFailure(AdSettings adDetails) { }
    @Override public void onError(AdError adError) { }
    @Override public void onAdImpression()     { }
    @Override public void onAdShowed()      { }
    @Override public void onAdClicked() { }
    @Override public void onAdClosed()    { }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // On the continuation path the owner must be this remote-config type and the data must be
        // a Map.
        com.google.firebase.remoteconfig.internal.c_2 fetchEvent =
                (com.google.firebase.remoteconfig.internal.c_2) owner;
        java.util.Map extra = (java.util.Map) data;

        int[] status = com.google.firebase.remoteconfig.internal.c_2.k;

        // The value this call returns becomes the continuation's result, and the task and map are
        // passed through with 0 as the first argument.
        return fetchEvent.c(0L, task, extra);
    }
}
