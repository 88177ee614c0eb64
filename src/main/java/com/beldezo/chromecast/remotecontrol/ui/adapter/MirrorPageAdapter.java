/*
 * Binds the cards of a six-item pager of four numbered mirror instruction cards, each showing a
 * page number, a tip string and a poster image. The pages list only fixes the item count.
 * onBindViewHolder chooses the card from the position alone, so position 0 repeats card 4 and
 * position 5 repeats card 1.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.R;

import java.util.ArrayList;

public class MirrorPageAdapter extends RecyclerView.Adapter {
    /**
     * Only its size is used; onBindViewHolder never reads the stored numbers.
     */
    public final ArrayList pages = new ArrayList<>();

    public MirrorPageAdapter() {
        // Pages 1-4 padded with the last and first page at both ends
        this.pages.clear();
        // Any change to these six entries must be matched in the position branches of
        // onBindViewHolder, because the values are not read there.
        this.pages.add(4);
        this.pages.add(1);
        this.pages.add(2);
        this.pages.add(3);
        this.pages.add(4);
        this.pages.add(1);
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final TextView pageText;
        public final TextView tipText;
        public final ImageView posterView;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            pageText = (TextView) itemView.findViewById(R.id.tv_mirror_card_page);
            tipText = (TextView) itemView.findViewById(R.id.tv_mirror_card_tip);
            posterView = (ImageView) itemView.findViewById(R.id.iv_mirror_poster);
        }
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        // Positions 0 and 4 both fall through to the card 4 code at the end, position 0 by
        // skipping this block and position 4 by failing the position != 4 test. Positions 1 and 5
        // get card 1, and 2 and 3 get their own cards.
        if (position != 0) {
            if (position == 1) {
                pageViewHolder.pageText.setText("1");
                pageViewHolder.tipText.setText(R.string.mirror_tip1);
                pageViewHolder.posterView.setImageResource(R.drawable.img_mirror_1);
                return;
            } else if (position == 2) {
                pageViewHolder.pageText.setText("2");
                pageViewHolder.tipText.setText(R.string.mirror_tip2);
                pageViewHolder.posterView.setImageResource(R.drawable.img_mirror_2);
                return;
            } else if (position == 3) {
                pageViewHolder.pageText.setText("3");
                pageViewHolder.tipText.setText(R.string.mirror_tip3);
                pageViewHolder.posterView.setImageResource(R.drawable.img_mirror_3);
                return;
            } else if (position != 4) {
                if (position != 5) {
                    // Positions past 5 bind nothing, so a recycled view would keep its old card.
                    return;
                }
                pageViewHolder.pageText.setText("1");
                pageViewHolder.tipText.setText(R.string.mirror_tip1);
                pageViewHolder.posterView.setImageResource(R.drawable.img_mirror_1);
                return;
            }
        }
        pageViewHolder.pageText.setText("4");
        pageViewHolder.tipText.setText(R.string.mirror_tip4);
        pageViewHolder.posterView.setImageResource(R.drawable.img_mirror_4);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each page inflates the view_mirrir_banner layout, not attached to the parent.
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mirrir_banner, parent, false));
    }
}
