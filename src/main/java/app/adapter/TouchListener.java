/*
 * Delegates every touch to w9_2.b, whose boolean tells the view whether the event was consumed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.w9_2;

public final class TouchListener implements View.OnTouchListener {

    public TouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return w9_2.b(motionEvent, view);
    }
}
