/*
 * Draws a row of dots centred in the view, working out every position again in each onDraw from
 * the public fields. Only setSelectedIndex triggers a redraw; setting the other fields directly
 * shows on the next invalidate.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the mirror tips: indicatorCount dots, the one at selectedIndex drawn in
 * selectedColor and selectedSize wide. Shape 1 draws round dots, 0 square ones.
 */
public class IndicatorView extends View {
    public int indicatorSize;
    public int selectedSize;
    public int spacing;
    public int shape;
    public int normalColor = 0xFFCCCCCC;
    public int selectedColor = 0xFF000000;
    public int indicatorCount;
    public float strokeWidth;
    public int selectedIndex;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp rounded to whole pixels; selectedSize and spacing start equal to it, so by default
        // the selected dot is no wider and each gap equals one dot.
        indicatorSize = dpToPx(6.0F);
        selectedSize = indicatorSize;
        spacing = indicatorSize;
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 6 dp at density
        // 2.625 is 15.75, which gives 16 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) {
            return;
        }
        // Row width is every dot but one at indicatorSize plus its gap, plus one selected dot.
        // With 3 dots, size 12, spacing 12 and selectedSize 24: 2*24+24 = 72, so in a 200 px view
        // left starts at 64.
        int total = (indicatorCount - 1) * (indicatorSize + spacing) + selectedSize;
        float left = (getWidth() - total) / 2F;
        float top = (getHeight() - indicatorSize) / 2F;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < indicatorCount; i++) {
            // A selectedIndex outside 0..indicatorCount-1 highlights no dot, yet the row width
            // above still reserves one selectedSize.
            int width = i == selectedIndex ? selectedSize : indicatorSize;
            paint.setColor(i == selectedIndex ? selectedColor : normalColor);
            rect.set(left, top, left + width, top + indicatorSize);
            // The radius follows indicatorSize even for a wider selected dot, which then gets
            // round ends rather than becoming a circle.
            float radius = shape == 1 ? indicatorSize / 2F : 0F;
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
    }
}
