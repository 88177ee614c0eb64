/*
 * An attach-state listener bound to one window. On its first attach it reads the root insets and,
 * only if the display has a cutout, passes the window's attributes through CutoutHelper.adjust and
 * sets them back.
 */
package vh;

import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import j.CutoutHelper;

/**
 * Runs BaseActivity's display-cutout step once the decor view is attached, when its window
 * insets are known, then removes itself.
 */
public final class SchedulerDeps implements View.OnAttachStateChangeListener {
    public final Window window;

    public SchedulerDeps(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The listener is removed before any other work, so the step runs at most once even if the
        // view is detached and attached again.
        view.removeOnAttachStateChangeListener(this);
        // getRootWindowInsets returns null while the view is not attached, which is why this work
        // waits for the attach callback.
        WindowInsets insets = view.getRootWindowInsets();
        if (insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                CutoutHelper.adjust(attributes);
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
