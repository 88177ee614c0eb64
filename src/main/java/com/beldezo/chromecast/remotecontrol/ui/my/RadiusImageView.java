/*
 * Image view clipped to a rounded rectangle with its own radius for each corner, read from layout
 * attributes. onLayout caches the view size, and onDraw uses that size to build the clip path
 * before the image is drawn.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldezo.chromecast.remotecontrol.R;

public class RadiusImageView extends AppCompatImageView {
    public float width, height;
    public final int defaultRadius;
    public int topLeftRadius;         // 左上角圆弧半径
    public int topRightRadius;        // 右上角圆弧半径
    public int bottomRightRadius;     // 右下角圆弧半径
    public int bottomLeftRadius;      // 左下角圆弧半径

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // The attribute indexes below must match the order of R.styleable.RadiusImageView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        // Indexes follow the styleable order, not the corner order. Index 2 holds the shared
        // fallback radius.
        defaultRadius = a.getDimensionPixelOffset(2, 0);
        topLeftRadius = a.getDimensionPixelOffset(1, 0);
        topRightRadius = a.getDimensionPixelOffset(4, 0);
        bottomRightRadius = a.getDimensionPixelOffset(0, 0);
        bottomLeftRadius = a.getDimensionPixelOffset(3, 0);

        // A corner left at 0 takes the default radius, so an explicit zero is replaced as well.
        if (topLeftRadius == 0) topLeftRadius = defaultRadius;
        if (topRightRadius == 0) topRightRadius = defaultRadius;
        if (bottomRightRadius == 0) bottomRightRadius = defaultRadius;
        if (bottomLeftRadius == 0) bottomLeftRadius = defaultRadius;
        a.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // Before the first layout the size is still 0, and drawing happens without clipping.
        if (width > 0 && height > 0) {
            Path path = new Path();
            // addRoundRect reads x and y radius pairs clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left. Equal pairs give circular corners.
            float[] rids = new float[8];
            rids[0] = topLeftRadius;
            rids[1] = topLeftRadius;
            rids[2] = topRightRadius;
            rids[3] = topRightRadius;
            rids[4] = bottomRightRadius;
            rids[5] = bottomRightRadius;
            rids[6] = bottomLeftRadius;
            rids[7] = bottomLeftRadius;
            RectF rectF = new RectF(0, 0, width, height);
            path.addRoundRect(rectF, rids, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }


}
