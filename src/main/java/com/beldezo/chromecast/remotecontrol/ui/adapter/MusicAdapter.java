/*
 * Lists MediaItem rows showing title and singer, and highlights the row whose item equals
 * CastManager's currentItem with an accent colour and a casting icon. onBindViewHolder resets each
 * row to the plain look before applying that highlight. It records the highlighted holder in
 * selectedHolder, so clearSelection can remove the highlight without a rebind. Clicks go to
 * MusicClickListener, which receives this adapter, the holder and the item.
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

import java.util.ArrayList;

import app.remote.CastManager;
import app.listener.MusicClickListener;
import model.MediaItem;

public class MusicAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to MediaItem when bound.
     */
    public final ArrayList items = new ArrayList<>();
    public MusicSelectionListener selectionListener;
    /**
     * Set during binding; clearSelection restyles it but leaves the reference in place.
     */
    public MusicHolder selectedHolder;

    public static class MusicHolder extends RecyclerView.ViewHolder {
        public final ImageView castingIcon;
        public final TextView nameView;
        public final TextView singerView;
        public final View lineView;

        public MusicHolder(@NonNull View itemView) {
            super(itemView);
            castingIcon = (ImageView) itemView.findViewById(R.id.iv_item_music_casting);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_music_name);
            singerView = (TextView) itemView.findViewById(R.id.tv_item_music_singer);
            lineView = itemView.findViewById(R.id.v_item_music_line);
        }
    }

    public interface MusicSelectionListener {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicHolder musicHolder = (MusicHolder) holder;
        // The divider is hidden only on the last row, so the list ends without a trailing line.
        if (position == items.size() - 1) {
            musicHolder.lineView.setVisibility(View.GONE);
        } else {
            musicHolder.lineView.setVisibility(View.VISIBLE);
        }
        MediaItem media = (MediaItem) items.get(position);
        // Reset before the highlight check because holders are reused between rows.
        musicHolder.nameView.setTextColor(Color.parseColor("#0A1640"));
        musicHolder.castingIcon.setVisibility(View.GONE);
        musicHolder.nameView.setText(media.title);
        musicHolder.singerView.setText(media.singer);
        // The match uses MediaItem's equals, so an equal but distinct item object is still
        // highlighted.
        if (CastManager.getInstance().currentItem != null && CastManager.getInstance().currentItem.equals(media)) {
            selectedHolder = musicHolder;
            musicHolder.nameView.setTextColor(Color.parseColor("#3467EB"));
            musicHolder.castingIcon.setVisibility(View.VISIBLE);
        }
        musicHolder.itemView.setOnClickListener(new MusicClickListener(this, musicHolder, media));
    }

    public final void clearSelection() {
        if (selectedHolder != null) {
            selectedHolder.nameView.setTextColor(Color.parseColor("#0A1640"));
            selectedHolder.castingIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder built for one
        // position at another position.
        return position;
    }
}
