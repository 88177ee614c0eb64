/*
 * Forwards an activity's post-destroyed event to the given lifecycle callbacks;
 * prepareNoOpLifecycle does nothing.
 */
package app.compat.core;

import android.app.Activity;

import lifecycle.ActivityLifecycleCallbacks;

public final class LifecycleHelper {
    public static void prepareNoOpLifecycle() {
    }

    public static void notifyPostDestroyed(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostDestroyed(activity);
    }
}
