/*
 * Draws its white rounded background itself in onDraw, with a 6 dp padding around the bold 16sp
 * text so the rectangle extends past the label.
 */
package roku.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import widgets.ViewUtils;

/**
 * Bold black label drawn on a white rounded rectangle.
 */
public final class RoundedLabelView extends RelativeLayout {
    public final RectF bounds;
    public final Paint backgroundPaint;

    public RoundedLabelView(Context context, String label) {
        super (context);

        float density = context.getResources().getDisplayMetrics().density;

        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16f);
        textView.setText(label);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        setGravity(Gravity.CENTER);
        // 6 dp converted to pixels and truncated, so density 1.5 gives 9.
        int invdFour = (int) (6.0f * density);
        textView.setPadding(invdFour, invdFour, invdFour, invdFour);
        addView(textView);

        // Setup paint objects.
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);

        bounds = new RectF();

        ViewUtils.applyLayerType(this, 0);
        // A layout skips onDraw unless told otherwise; the background is painted there.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas c) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The radius is recomputed from density on each draw, so 10 dp is 30 px at density 3.
        float radius = 10.0f * density;

        bounds.set (0, 0, getWidth (), getHeight ());
        // onDraw runs before the layout draws its children, so the text appears on top of this
        // rectangle.
        c.drawRoundRect (bounds, radius, radius, backgroundPaint);
        super.onDraw(c);
    }
}
