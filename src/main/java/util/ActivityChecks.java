/*
 * Returns false for a null activity and for one that is finishing or already destroyed, true
 * otherwise.
 */
package util;

import android.app.Activity;

/**
 * Whether a full-screen ad may show over an activity: it is neither finishing nor destroyed.
 */
public final class ActivityChecks {
    public static boolean isEligible(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
