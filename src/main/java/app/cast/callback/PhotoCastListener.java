/*
 * Handles the outcome of casting photos. On success it logs the event, refreshes the layout,
 * copies the selected photos into the cast playlist, marks the selected row, posts a CastEvent and
 * may ask for a rating. On failure it only refreshes the layout.
 */
package app.cast.callback;

import android.view.View;

import app.remote.CastManager;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import java.util.ArrayList;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import dialogs.ProgressDialog;
import event.CastEvent;

public final class PhotoCastListener implements CastManager.Listener {

    public final PhotoFragment fragment;

    public PhotoCastListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Analytics.logEvent("cast_photo_success");
        fragment.updateLayoutOnUi();

        {
            CastManager manager = CastManager.getInstance();

            // Both lists belong to the same CastManager singleton, and the playlist is replaced in
            // place rather than swapped for a new list.
            ArrayList selected = CastManager.getInstance().photos;
            ArrayList cast = manager.playlist;

            // The selected items become the casted ones
            cast.clear();
            cast.addAll(selected);
        }

        // If the adapter or its selected row is missing, no casting icon is shown and the rest
        // still runs.
        if (fragment.adapter != null && fragment.adapter.selectedHolder != null) {
            fragment.adapter.selectedHolder.castingIcon.setVisibility(View.VISIBLE);
        }

        {
            EventBus.getDefault().post(new CastEvent());
        }

        // The rating prompt is skipped while a progress dialog is showing.
        if (!ProgressDialog.isShowing() && fragment.shouldShowRating()) {
            fragment.showRatingDialog();
        }
    }

    @Override
    public void onFailure() {
        fragment.updateLayoutOnUi();
    }
}
