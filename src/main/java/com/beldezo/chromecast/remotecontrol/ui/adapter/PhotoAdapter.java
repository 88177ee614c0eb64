/*
 * Shows MediaItem images in a RecyclerView, loading each thumbnail through Glide and marking the
 * item CastManager is currently casting. Binding picks the decode quality per file, stores the
 * cast item's holder in selectedHolder, and attaches a ClickListener2 that carries the adapter,
 * holder and item. Recycling clears the image and cancels the Glide load so reused rows don't show
 * stale pictures. Callers fill items directly and must notify the adapter themselves.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import app.adapter.ClickListener2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.my.RadiusImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.remote.CastManager;

import model.MediaItem;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    public PhotoAdapterListener listener;
    public final ArrayList<MediaItem> items = new ArrayList<>();
    public PhotoHolder selectedHolder;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull PhotoHolder photoHolder, int position) {
        // Holders are reused, so the icon is hidden first; it is shown again below only for the
        // item being cast.
        photoHolder.castingIcon.setVisibility(View.GONE);
        MediaItem fileProvider = items.get(position);
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which saves memory on plain
        // photos.
        RequestOptions requestOption = new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565);
        // Names ending in .gif switch to ARGB_8888 to keep the alpha channel; for example "a.gif"
        // gets ARGB_8888 and "a.jpg" stays RGB_565.
        if (!TextUtils.isEmpty(fileProvider.name) && fileProvider.name.endsWith(".gif")) {
            requestOption.format(DecodeFormat.PREFER_ARGB_8888);
        }
        // Loading is skipped when the hosting activity is destroyed; the cast means the view's
        // context must be an AppCompatActivity.
        if (photoHolder.itemView.getContext() != null && !((AppCompatActivity) photoHolder.itemView.getContext()).isDestroyed()) {
            BaseRequestOptions<?> requestBuilder = Glide.with(photoHolder.itemView).load(fileProvider.path);
            ((RequestBuilder<?>) requestBuilder.centerCrop()).apply(requestOption).into(photoHolder.poster);
        }
        if (CastManager.getInstance().currentItem != null) {
            // The match uses MediaItem.equals, so whether two items count as the same is decided
            // by that method.
            if (CastManager.getInstance().currentItem.equals(fileProvider)) {
                selectedHolder = photoHolder;
                photoHolder.castingIcon.setVisibility(View.VISIBLE);
            }
        }
        photoHolder.itemView.setOnClickListener(new ClickListener2(this, photoHolder, fileProvider, 1));
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PhotoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itam_photo, viewGroup, false));
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView hands a holder
     * back only to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull PhotoHolder photoHolder) {
        if (photoHolder.poster != null) {
            photoHolder.poster.setImageDrawable(null);
            if (photoHolder.itemView.getContext() != null) {
                try {
                    // Exceptions from Glide, such as those for a destroyed context, are swallowed
                    // so that recycling always reaches super.
                    RequestManager requestManager = Glide.with(photoHolder.itemView);
                    requestManager.clear(photoHolder.poster);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        super.onViewRecycled(photoHolder);
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final RadiusImageView poster;
        public final RadiusImageView castingIcon;

        public PhotoHolder(@NonNull View view) {
            super(view);
            this.poster = view.findViewById(R.id.riv_item_photo);
            this.castingIcon = view.findViewById(R.id.riv_item_photo_casting);
        }
    }

    public interface PhotoAdapterListener {
    }
}
