/*
 * Wrappers over platform calls. One fetches up to 10 recent process exit records for a package,
 * where pid 0 matches every process. The other adds a deselectable route id to a session builder.
 */
package app.adapter;

import android.app.ActivityManager;
import android.media.RoutingSessionInfo;

import java.util.List;

public final class SystemServiceHelper {

    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static void addDeselectableRoute(RoutingSessionInfo.Builder builder, String routeId) {
        builder.addDeselectableRoute(routeId);
    }
}
