/*
 * RecyclerView row holder with an open slot for the ImageContainer shown in that row.
 */
package ads.rewarded;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageContainer container;
    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
