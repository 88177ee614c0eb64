/*
 * True only for a non-null activity that is neither finishing nor destroyed.
 */
package util;

import android.app.Activity;

/**
 * Whether an activity can still host a dialog or form.
 */
public final class ActivityUtils {
    public static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
