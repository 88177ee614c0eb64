/*
 * Reads the visible window height on each layout pass and compares it with the height stored in a
 * shared KeyboardMonitor. A large drop or rise calls the monitor's listener and becomes the new
 * stored height. rootView must be set before layout passes arrive.
 */
package app.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Tracks the visible frame height of the monitored view and notifies its
 * listener when the height changes by more than 200 px.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final KeyboardMonitor monitor;

  public KeyboardLayoutListener(KeyboardMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onGlobalLayout() {
    KeyboardMonitor it = monitor;

    Rect r = new Rect();
    it.rootView.getWindowVisibleDisplayFrame(r);
    int height = r.height();

    System.out.println("" + height);
    int lastHeight = it.keyboardHeight;
    // A stored height of 0 means there is no baseline yet, so the first pass only records one.
    if (lastHeight == 0) {
      it.keyboardHeight = height;
    } else if (lastHeight != height) {
      // For example, a stored 1800 and a current 1000 is a drop of 800, so onKeyboardShown fires
      // and 1000 is stored. Changes of 200 or less keep the old baseline.
      if (lastHeight - height > 200) {
        KeyboardMonitor.KeyboardListener listener = it.listener;
        if (listener != null) {
          listener.onKeyboardShown();
        }

        it.keyboardHeight = height;
      } else if (height - lastHeight > 200) {
        KeyboardMonitor.KeyboardListener listener = it.listener;
        if (listener != null) {
          listener.onKeyboardHidden();
        }

        it.keyboardHeight = height;
      }
    }
  }
}
