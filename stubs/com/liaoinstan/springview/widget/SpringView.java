// Stand-in for the SpringView library's com.liaoinstan.springview.widget.SpringView (not served):
// a frame around a list; pulling down while the list is at its top starts the header's refresh.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    private DragHander header;
    private float downY;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header of the pull: told when a refresh starts and ends. */
    public interface DragHander {
        void onStartAnim();

        void onFinishAnim();
    }

    public void setHeader(DragHander header) {
        this.header = header;
    }

    private boolean pulled(MotionEvent event) {
        return event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            return (content == null || !content.canScrollVertically(-1)) && pulled(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && header != null && pulled(event)) {
            // Both callbacks fire together on release in this stub, with no drag animation or
            // refresh listener; in SpringView, onFinishAnim comes only after the app calls
            // onFinishFreshAndLoad.
            header.onStartAnim();
            header.onFinishAnim();
        }
        return true;
    }
}
