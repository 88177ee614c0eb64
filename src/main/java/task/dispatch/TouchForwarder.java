/*
 * Forwards every touch on the view it is attached to into one static handler, and returns that
 * handler's result as the consumed flag.
 */
package task.dispatch;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return com.applovin.impl.adview.b_2.b(motionEvent, view);
    }
}
