/*
 * Moves a text view's left drawable up after layout, so that it sits beside the first line instead
 * of being centered across all lines.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧的drawable与第一行文字对齐
 */
public class TopRowDrawLeftTextView extends AppCompatTextView {
    public TopRowDrawLeftTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable == null) return;
        // For 3 lines and 90 px of content height, ratio is 2/3, so translationY = -(2/3 × 90)/2 =
        // -30. A single line gives ratio 0 and no shift.
        float ratio = 1 - 1.0f / Math.min(getLineCount(), getMaxLines());
        int translationY = (int) (-1 * ratio * (getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop())/2);
        drawable.setBounds(0, translationY, drawable.getIntrinsicWidth(), translationY + drawable.getIntrinsicHeight());
    }
}
