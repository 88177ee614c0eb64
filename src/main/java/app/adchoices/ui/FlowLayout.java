/*
 * Lays children out left to right and wraps them into rows, like words in a paragraph. onMeasure
 * measures every child and stores the row height in a field that onLayout then reuses, so layout
 * relies on a measure pass having run first.
 */
package app.adchoices.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import views.ViewUtils;

public final class FlowLayout extends ViewGroup {
    public static final int spacing = (int) (ViewUtils.density * 8);
    /**
     * Tallest child's measured height plus spacing, set in onMeasure; every row uses this same
     * height.
     */
    public int rowHeight;

    public FlowLayout(Context ctx) {
        super(ctx);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int childW = v.getMeasuredWidth();
            int childH = v.getMeasuredHeight();
            // Wrap to the next row when the child does not fit
            if (x + childW > layoutWidth) {
                x = getPaddingLeft();
                y += rowHeight;
            }
            v.layout(x, y, x + childW, y + childH);
            x += childW + spacing;
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = MeasureSpec.getSize(widthSpec)
                - getPaddingLeft() - getPaddingRight();
        int availHeight = MeasureSpec.getSize(heightSpec)
                - getPaddingTop() - getPaddingBottom();
        int currentX = getPaddingLeft();
        rowHeight = 0;
        int rowCount = 0;
        if (getChildCount() > 0) rowCount = 1;
        int childHSpec = MeasureSpec.makeMeasureSpec(availHeight, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHSpec);
            int childW = c.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight() + spacing);
            if (currentX + childW > maxWidth) {
                currentX = getPaddingLeft();
                rowCount++;
            }
            currentX += childW + spacing;
        }
        // Example: maxWidth 300, three children 100 wide and 40 tall, no padding: they start at 0
        // and 108, and the third would end at 316 so it wraps; rowHeight is 48, so the height is 2
        // * 48 + 8 = 104.
        int totalH = rowCount * rowHeight + spacing;
        setMeasuredDimension(maxWidth, totalH);
    }
}
