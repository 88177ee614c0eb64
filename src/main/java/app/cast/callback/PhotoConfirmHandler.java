/*
 * Serves two uses over two untyped fields. As a dismiss callback it casts the photo after a
 * positive result, showing the rating prompt first when it is due. As a SyncGuard section it loads
 * a transport key from a batch fetcher's store. The owner must be a PhotoFragment for onResult and
 * a BatchFetcher for execute.
 */
package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import model.MediaItem;
import sync.SyncGuard;
import transport.TransportKey;
import upload.BatchFetcher;

public final class PhotoConfirmHandler implements SearchTvDialog.DismissCallback,
        SyncGuard.Section {

    public final Object owner;
    public final Object item;

    public PhotoConfirmHandler(Object owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    private PhotoFragment fragment() { return (PhotoFragment) owner; }
    private MediaItem mediaItem()    { return (MediaItem) item; }

    @Override
    public void onResult(boolean isCast) {
        // Both casts run before the isCast check, so a wrong owner fails even on a negative
        // result.
        PhotoFragment fragment = fragment();
        MediaItem mediaItem = mediaItem();

        if (isCast) {
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.castPhoto(mediaItem);
        }
    }

    @Override
    public Object execute() {
        BatchFetcher fetcher = (BatchFetcher) owner;
        TransportKey task = (TransportKey) item;

        // The value returned by the load becomes the section's result.
        return fetcher.store.load(task);
    }
}
