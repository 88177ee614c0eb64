/*
 * Dismiss callback for the music search dialog. On a positive result it may show the rating prompt
 * first and then plays the stored item; on a negative result it does nothing.
 */
package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import model.MediaItem;

public final class MusicConfirmHandler implements SearchTvDialog.DismissCallback {

    public final MusicFragment fragment;
    public final MediaItem item;

    public MusicConfirmHandler(MusicFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResult(boolean isCast) {
        if (isCast) {
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }
            fragment.playMusic(item);
        }
    }
}
