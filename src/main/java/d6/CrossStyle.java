/*
 * of attaches the listener at once, but crossBg and both drawable ids are set on the returned
 * object afterwards; until crossBg is set, touches change nothing.
 */
package d6;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed look of one arm of the remote screen's cross pad: while the arm (button) is held, the
 * shared cross background shows pressedDrawable, and normalDrawable again once it is let go. The
 * touch is not consumed, so the arm's click listener still runs.
 */
public final class CrossStyle implements View.OnTouchListener {
    public View button;
    public View crossBg;
    public int normalDrawable;
    public int pressedDrawable;

    @SuppressLint("ClickableViewAccessibility")
    public static CrossStyle of(View button) {
        CrossStyle style = new CrossStyle();
        style.button = button;
        // A null button yields an instance that is never attached and so never reacts.
        if (button != null) {
            button.setOnTouchListener(style);
        }
        return style;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (crossBg != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                crossBg.setBackgroundResource(pressedDrawable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                crossBg.setBackgroundResource(normalDrawable);
            }
        }
        return false;
    }
}
