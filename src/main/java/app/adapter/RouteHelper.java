/*
 * Static wrappers for two platform calls: reading process exit records from an ActivityManager,
 * and adding a selected route to a routing-session builder.
 */
package app.adapter;

import android.app.ActivityManager;
import android.media.RoutingSessionInfo;

import java.util.List;

public final class RouteHelper {
    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // pid 0 means all processes of the package, and maxNum 1 limits the result to at most the
        // single most recent exit record; the list may be empty.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static void placeholder() {
    }
    public static void addRoute(RoutingSessionInfo.Builder builder, String routeId) {
        // Adds the id to the builder's selected routes and returns nothing.
        builder.addSelectedRoute(routeId);
    }
}
