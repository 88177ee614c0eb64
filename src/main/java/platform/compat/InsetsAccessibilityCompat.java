/*
 * Wraps two constructors and one lifecycle callback in static methods that pass their arguments
 * straight through, with no version checks.
 */
package platform.compat;

import android.app.Activity;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

import lifecycle.ActivityLifecycleCallbacks;

public final class InsetsAccessibilityCompat {
  public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets insets) {
    // Starts the builder from the given insets, so values not changed later carry over.
    return new WindowInsets.Builder(insets);
  }

  public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
    return new AccessibilityNodeInfo.TouchDelegateInfo(map);
  }

  public static void dispatchActivityPostPaused(
      Activity activity, ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityPostPaused(activity);
  }
}
