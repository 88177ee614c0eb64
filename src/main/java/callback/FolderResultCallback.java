/*
 * Takes the finished album list and switches to the main thread before it touches PhotoFragment's
 * views through its static helpers.
 */
package callback;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import java.util.List;

import model.MediaFolder;

/**
 * Hands the photo scan's albums to the photo page on the main thread: the loading group hides,
 * then the albums and their grid show, or the empty poster when nothing was found. Nothing is
 * handed on once the page is detached.
 */
public final class FolderResultCallback {
    public final PhotoFragment fragment;

    public FolderResultCallback(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(List<MediaFolder> folders) {
        // Checked first because requireActivity throws on a page that has no activity.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.requireActivity().runOnUiThread(() -> {
            PhotoFragment.hideLoading(fragment);
            // folders must not be null; an empty list shows the poster instead of the grid.
            if (folders.isEmpty()) {
                PhotoFragment.showEmptyPoster(fragment);
            } else {
                PhotoFragment.updatePhotoList(fragment, folders);
            }
        });
    }
}
