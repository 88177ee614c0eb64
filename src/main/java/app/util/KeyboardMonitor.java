/*
 * Mutable state shared with KeyboardLayoutListener: the watched view, the last recorded
 * visible-frame height (0 at first) and an optional callback.
 */
package app.util;

import android.view.View;

public final class KeyboardMonitor {
  public View rootView;

  public int keyboardHeight;

  public KeyboardMonitor.KeyboardListener listener;

  public interface KeyboardListener {
    void onKeyboardShown();

    void onKeyboardHidden();
  }
}
