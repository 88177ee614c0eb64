package util;

import android.app.Activity;

/**
 * Whether a full-screen ad may show over an activity: it is running and has the window focus.
 */
public final class ActivityChecks {
    public static boolean isEligible(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.hasWindowFocus();
    }
}
