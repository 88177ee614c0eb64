/*
 * RecyclerView subclass that can be inflated from layout XML. Its measuring defers entirely to
 * RecyclerView.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
