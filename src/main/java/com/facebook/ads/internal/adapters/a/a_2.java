/*
 * Abstract RecyclerView adapter that shows a list of AdDataModel items as carousel cards, with
 * subclasses creating the card views and extending the binding step c. Binding sets each card's
 * horizontal margins from the carousel's child spacing, and b loads the item's media image into a
 * given ImageView, feeding visibility changes back to the item's model. The first item's model
 * also gets listener l, which forwards updates to the optional listener k.
 */
package com.facebook.ads.internal.adapters.a;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.internal.view.e_2;
import com.facebook.ads.internal.view.j_2;
import com.facebook.ads.o$a;

import ads.video.inline.AdDataModel;
import ads.video.inline.MediaData;
import updates.UpdateNotifier;
import util.ViewUtils;
import viewtracking.AdViewTracker;
import viewtracking.AdViewTrackerListener;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class a_2 extends RecyclerView.Adapter
{
	/**
	 * Child spacing is read once from the carousel at construction, so later spacing changes are
	 * not seen here.
	 */
	public final int j;

	@Nullable
	public c_2 k;

	public interface c_2
	{
	}

	public final List<AdDataModel> i;
	public final UpdateNotifier.Listener l = new UpdateNotifier.Listener()
	{
		@Override
		public void onUpdate()
		{
			c_2 listener = a_2.this.k;
			if (listener != null)
				((o$a) listener).val$a.b.updateVisibility(true, true);
		}
	};

	static
	{
		DisplayMetrics displayMetrics = ViewUtils.displayMetrics;
	}

	public a_2(j_2 carouselView, List<AdDataModel> list)
	{
		this.j = carouselView.getChildSpacing();
		this.i = list;
	}

	@Override
	public final int getItemCount()
	{
		return this.i.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		this.c((e_2) holder, position);
	}

	public void c(e_2 viewHolder, int position)
	{
		View view = viewHolder.b;
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -1);
		// Outer edges get double spacing: with j = 8 and three items, position 0 gets margins 16
		// and 8, position 1 gets 8 and 8, and position 2 gets 8 and 16; a single item gets 16 on
		// both sides.
		int left = position == 0 ? this.j * 2 : this.j;
		int right = position >= this.i.size() - 1 ? this.j * 2 : this.j;
		layoutParams.setMargins(left, 0, right, 0);
		view.setLayoutParams(layoutParams);
	}

	public final void b(final ImageView imageView, final int position)
	{
		final AdDataModel adDataModel = this.i.get(position);
		MediaData mediaData = adDataModel.getMediaData();
		if (mediaData != null)
		{
			AdViewTracker adViewTracker = new AdViewTracker(imageView);
			adViewTracker.width = -1;
			adViewTracker.height = -1;
			adViewTracker.listener = new AdViewTrackerListener()
			{
				@Override
				public void onVisible(boolean bl)
				{
					if (position == 0)
					{
						UpdateNotifier.Listener listener = a_2.this.l;
						// Only position 0 registers l, and it is held through a WeakReference, so
						// the model's reference alone does not keep the listener reachable.
						adDataModel.updateListener = new WeakReference<>(listener);
					}
					adDataModel.updateVisibility(bl, true);
				}
			};
			adViewTracker.load(mediaData.url);
		}
	}
}
