/*
 * Lists video MediaItems with poster, name, format and duration, and tracks holders to draw
 * casting state. The row being cast gets a blue name and a casting icon, the previously cast row
 * gets a last-cast icon, and the row at position 0 is remembered. selectedHolder is not assigned
 * here; resetHighlight restores default styling and moves it into previousHolder, which
 * onBindViewHolder then uses to place the last-cast icon. Until a previous holder exists,
 * VideoFragment.lastPlayedVideo decides which row shows that icon.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.R;
import com.bumptech.glide.Glide;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import util.TimeFormat;

import java.util.ArrayList;

import app.remote.CastManager;

import model.MediaItem;

import app.listener.VideoClickListener;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    public VideoAdapterListener listener;
    public VideoHolder primaryHolder;
    /**
     * Set by resetHighlight from selectedHolder, so it is null before that call and again whenever
     * no selection was present.
     */
    public VideoHolder previousHolder;
    /**
     * The last holder bound at position 0; resetHighlight clears its icons together with
     * previousHolder.
     */
    public VideoHolder firstHolder;
    public final ArrayList<MediaItem> items = new ArrayList<>();

    public VideoHolder selectedHolder;

    /**
     * this method to make all default UI
     */
    public void resetHighlight() {
        // make it default
        if (selectedHolder != null) {
            // The selected row gets the default colour and swaps its casting icon for the
            // last-cast icon, since it is about to become the previous row.
            selectedHolder.name.setTextColor(Color.parseColor("#0A1640"));
            selectedHolder.castingIcon.setVisibility(View.GONE);
            selectedHolder.lastCastIcon.setVisibility(View.VISIBLE);
        }

        if (previousHolder != null) {
            // try to reset the color on original items selected position
            previousHolder.name.setTextColor(Color.parseColor("#0A1640"));
            // The old previous row, and the first row, lose both icons.
            previousHolder.castingIcon.setVisibility(View.GONE);
            previousHolder.lastCastIcon.setVisibility(View.GONE);

            if (firstHolder != null) {
                firstHolder.name.setTextColor(Color.parseColor("#0A1640"));
                firstHolder.castingIcon.setVisibility(View.GONE);
                firstHolder.lastCastIcon.setVisibility(View.GONE);
            }

        }

        // now change the current selection of holder to previous
        previousHolder = selectedHolder;
        // Clearing selectedHolder means a second call without a new selection sets previousHolder
        // to null.
        selectedHolder = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder vh, int position) {
        VideoHolder videoHolder = vh;
        // A position past the end of items leaves the holder untouched.
        if (position < items.size()) {

            // Only the last row hides its divider; for example, with 3 items position 2 has none,
            // while positions 0 and 1 show it.
            if (position == items.size() - 1) {
                videoHolder.divider.setVisibility(View.GONE);
            } else {
                videoHolder.divider.setVisibility(View.VISIBLE);
            }

            MediaItem fileProvider = items.get(position);


            // set the text color default
            videoHolder.name.setTextColor(Color.parseColor("#0A1640"));
            // reset the previous cast icon
            videoHolder.lastCastIcon.setVisibility(View.GONE);
            // reset the casting icon
            videoHolder.castingIcon.setVisibility(View.GONE);

            videoHolder.name.setText(fileProvider.name);
            // mimeType must contain a slash, or the [1] index throws; "video/mp4" shows as "mp4".
            videoHolder.format.setText(fileProvider.mimeType.split("/")[1]);
            videoHolder.duration.setText(TimeFormat.format(fileProvider.duration));

            Glide.with(videoHolder.itemView).load(fileProvider.path).into(videoHolder.poster);

            if (CastManager.getInstance().currentItem != null) {
                if (CastManager.getInstance().currentItem.equals(fileProvider)) {
                    // set the text color blue
                    videoHolder.name.setTextColor(Color.parseColor("#3467EB"));
                    // set the casting visible
                    videoHolder.castingIcon.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Now you need to check when this is selected first time and your previous selected holder is null
             * then place the cast icon on that
             */
            if (previousHolder == null) {
                // This is a case-insensitive match of the item's path against the stored
                // last-played path.
                if (VideoFragment.lastPlayedVideo.equalsIgnoreCase(fileProvider.path))
                    videoHolder.lastCastIcon.setVisibility(View.VISIBLE);
            } else {
                // This compares holder identity, not the item, so the icon stays with that
                // holder's position.
                if (videoHolder == previousHolder) {
                    videoHolder.lastCastIcon.setVisibility(View.VISIBLE);
                }
            }


            /**
             * check if the holder is on the first position then assign the holder to first
             */
            if (position == 0) {
                firstHolder = videoHolder;
            }
            // A new listener is built on every bind so it always carries the item currently bound
            // to this holder.
            videoHolder.itemView.setOnClickListener(new VideoClickListener(this, fileProvider, videoHolder));
        }

    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final ImageView lastCastIcon;
        public final ImageView castingIcon;
        public final TextView duration;
        public final TextView name;
        public final TextView format;
        public final View divider;

        public VideoHolder(@NonNull View view) {
            super(view);
            poster = view.findViewById(R.id.riv_video_poster);
            lastCastIcon = view.findViewById(R.id.iv_video_last_cast);
            castingIcon = view.findViewById(R.id.iv_item_video_casting);
            duration = view.findViewById(R.id.tv_item_video_duration);
            name = view.findViewById(R.id.tv_item_video_name);
            format = view.findViewById(R.id.tv_item_video_format);
            divider = view.findViewById(R.id.v_item_video_line);
        }
    }

    public interface VideoAdapterListener {
    }
}
