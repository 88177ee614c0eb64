/*
 * Carousel adapter whose cards are TitledCard views showing the ad image, headline, link
 * description and call-to-action text. Binding runs the base margin step first, then fills the
 * card from the AdDataModel at that position and registers the whole card with that model.
 */
package com.facebook.ads.internal.adapters.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.view.e_2;
import com.facebook.ads.internal.view.j_2;

import ads.video.inline.AdDataModel;
import cards.TitledCard;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends a_2
{

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		return new e_2(new TitledCard(viewGroup.getContext()));
	}

	@Override
	public final void c(e_2 viewHolder, int position)
	{
		super.c(viewHolder, position);
		TitledCard titledCard = (TitledCard) viewHolder.b;
		// Cleared first so a recycled holder never shows the previous ad's image.
		titledCard.getImageCardView().setImageDrawable(null);
		this.b(titledCard.getImageCardView(), position);
		titledCard.setTitle(this.i.get(position).getField("headline"));
		titledCard.setSubtitle(this.i.get(position).getField("link_description"));
		titledCard.setButtonText(this.i.get(position).getField("call_to_action"));
		AdDataModel adDataModel = this.i.get(position);
		ArrayList<View> arrayList = new ArrayList<>();
		arrayList.add(titledCard);
		// The card is passed as both of the first two arguments and is the only entry in the list,
		// unlike c_2, which gathers its list with collectViews.
		adDataModel.registerViews(titledCard, titledCard, arrayList);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		this.c((e_2) holder, position);
	}

	public b_2(j_2 carouselView, List<AdDataModel> list)
	{
		super(carouselView, list);
	}

}
