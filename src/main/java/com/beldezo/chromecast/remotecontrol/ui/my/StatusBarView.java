/*
 * View whose height is 92 percent of the platform's status bar height, looked up by resource name.
 * It serves as a spacer under the status bar.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class StatusBarView extends View {
    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Context context = getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        // A status bar dimension of 100 px gives a measured height of 92.
        setMeasuredDimension(widthMeasureSpec, (int) (statusBarHeight * 0.92));
    }
}
