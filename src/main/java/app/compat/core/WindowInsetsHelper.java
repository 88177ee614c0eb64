/*
 * Static forwarders for a pre-paused lifecycle event, a contextual notification action flag,
 * status bar contrast and system window insets.
 */
package app.compat.core;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

import lifecycle.ActivityLifecycleCallbacks;

public final class WindowInsetsHelper {
    public static void notifyPrePaused(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPrePaused(activity);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void disableStatusBarContrast(Window window) {
        // Passing false lets the status bar stay transparent instead of the system adding a
        // contrasting scrim.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
