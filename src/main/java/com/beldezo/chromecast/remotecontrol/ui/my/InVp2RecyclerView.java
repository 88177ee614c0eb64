/*
 * Stops the parent from intercepting gestures that begin in this list. It hands them back once a
 * move becomes mostly horizontal, or when the finger lifts.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class InVp2RecyclerView extends RecyclerView {
    public int lastX = 0;

    public int lastY = 0;

    public InVp2RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event, because lastX and lastY are updated on
                // every event. For example, dx 15 and dy 3 give 12, which is above 10, so the
                // parent may intercept.
                int dx = x - lastX;
                int dy = y - lastY;
                // mostly horizontal movement: let the parent take over
                if (Math.abs(dx) - Math.abs(dy) > 10) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }
}
