/*
 * Carousel adapter whose cards are ImageCard views showing only the ad image. Binding applies the
 * base margins, clears and reloads the image through b, then registers the card with the
 * AdDataModel at that position.
 */
package com.facebook.ads.internal.adapters.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.view.e_2;
import com.facebook.ads.internal.view.j_2;

import ads.video.inline.AdDataModel;
import cards.CardImageView;
import cards.ImageCard;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends a_2
{

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		return new e_2(new ImageCard(viewGroup.getContext()));
	}

	@Override
	public final void c(e_2 viewHolder, int position)
	{
		super.c(viewHolder, position);
		ImageCard imageCard = (ImageCard) viewHolder.b;
		CardImageView imageCardView = (CardImageView) imageCard.getImageCardView();
		imageCardView.setImageDrawable(null);
		this.b(imageCardView, position);
		AdDataModel adDataModel = this.i.get(position);
		ArrayList<View> arrayList = new ArrayList<>();
		// The list starts empty and is filled by the model's collectViews from the card before
		// registration, instead of holding only the card.
		adDataModel.collectViews(imageCard, arrayList);
		adDataModel.registerViews(imageCard, imageCard, arrayList);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		this.c((e_2) holder, position);
	}

	public c_2(j_2 carouselView, List<AdDataModel> list)
	{
		super(carouselView, list);
	}

}
