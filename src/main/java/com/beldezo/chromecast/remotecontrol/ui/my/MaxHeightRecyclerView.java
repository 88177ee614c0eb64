package com.beldezo.chromecast.remotecontrol.ui.my;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Measurement is left entirely to RecyclerView.
        super.onMeasure(widthSpec, heightSpec);
    }

    protected MaxHeightRecyclerView() {
        super(null);
    }
}
