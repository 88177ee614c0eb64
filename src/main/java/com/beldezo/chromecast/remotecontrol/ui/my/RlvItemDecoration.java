/*
 * Item offsets for a grid with equal-width columns and gaps between rows. spanCount must be
 * positive before layout because it is used as a divisor.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RlvItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int verticalSpace;
    public int horizontalSpace;

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childPos = parent.getChildAdapterPosition(view);
        // With spanCount 3 and horizontalSpace 30, columns get left/right 0/20, 10/10 and 20/0.
        // Each item gives up 20, and every gap comes to 30.
        final int column = childPos % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Only items below the first row get top spacing.
        if (childPos >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
