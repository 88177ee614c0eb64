/*
 * Handles the result of casting a video. On success it logs the event, refreshes the layout, moves
 * the row highlight in the adapter to the newly cast row, posts a CastEvent, stores the video path
 * in preferences and may show the rating prompt. On failure it only refreshes the layout. The
 * highlight update uses four adapter holder fields: primaryHolder is the row to mark,
 * selectedHolder the row currently marked, previousHolder the row marked before that, and
 * firstHolder a row whose last-cast icon is cleared once.
 */
package app.cast.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import app.remote.CastSession;
import com.beldezo.chromecast.remotecontrol.ui.adapter.VideoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import dialogs.ProgressDialog;
import event.CastEvent;
import model.MediaItem;

public final class VideoCastListener implements app.remote.CastManager.Listener {

    public final VideoFragment fragment;
    public final MediaItem item;

    public VideoCastListener(VideoFragment fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        Analytics.logEvent("cast_video_success");
        fragment.updateLayoutOnUi();

        {
            VideoAdapter adapter = fragment.adapter;

            // Moves the highlight from the previously casted row to the new one
            if (adapter != null && adapter.primaryHolder != null) {
                // Nothing changes when the row to mark is already the marked one, or when no cast
                // session is active.
                if (!(adapter.selectedHolder == adapter.primaryHolder)) {
                    if (CastSession.isActive()) {
                        // The highlighted row's name gets the first color, and rows that lose the
                        // highlight get the second.
                        int primaryColor = Color.parseColor("#3467EB");
                        int defaultColor = Color.parseColor("#0A1640");

                        // On the first cast there is no selected row, so only the new row is
                        // marked.
                        if (adapter.selectedHolder != null) {
                            VideoAdapter.VideoHolder sel = adapter.selectedHolder;

                            // The outgoing row becomes the last-cast row: default color, casting
                            // icon hidden, last-cast icon shown.
                            sel.name.setTextColor(defaultColor);
                            sel.castingIcon.setVisibility(View.GONE);
                            sel.lastCastIcon.setVisibility(View.VISIBLE);

                            // The row marked before that loses its last-cast icon, so of these two
                            // rows only the newer one keeps it.
                            if (adapter.previousHolder != null) {
                                VideoAdapter.VideoHolder prev = adapter.previousHolder;
                                prev.name.setTextColor(defaultColor);
                                prev.castingIcon.setVisibility(View.GONE);
                                prev.lastCastIcon.setVisibility(View.GONE);
                            }

                            // firstHolder is nulled after its icon is hidden, so later moves skip
                            // this step unless it is set again.
                            if (adapter.firstHolder != null) {
                                VideoAdapter.VideoHolder first = adapter.firstHolder;
                                first.lastCastIcon.setVisibility(View.GONE);
                                adapter.firstHolder = null;
                            }

                            // Example: cast row A, then row B, and selectedHolder is B while
                            // previousHolder is A. Casting C next hides A's icons, shows B's
                            // last-cast icon, and makes B the previous row and C the selected one.
                            adapter.previousHolder = adapter.selectedHolder;
                        }

                        VideoAdapter.VideoHolder primary = adapter.primaryHolder;

                        primary.name.setTextColor(primaryColor);
                        primary.castingIcon.setVisibility(View.VISIBLE);
                        primary.lastCastIcon.setVisibility(View.GONE);

                        adapter.selectedHolder = adapter.primaryHolder;
                    }
                }
            }
        }

        {
            EventBus.getDefault().post(new CastEvent());
        }

        // The path is saved only while the fragment is attached, since requireContext throws
        // otherwise. commit writes synchronously on this thread.
        if (fragment.isAdded()) {
            Context context = fragment.requireContext();
            String uri = item.path;

            prefs(context).edit()
                    .putString("last_play_video", uri)
                    .commit();
        }

        if (!ProgressDialog.isShowing() && fragment.shouldShowRating()) {
            fragment.showRatingDialog();
        }
    }

    /**
     * The preferences file is named after the package and is private to the app.
     */
    private SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void onFailure() {
        fragment.updateLayoutOnUi();
    }
}
