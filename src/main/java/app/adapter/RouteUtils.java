/*
 * Wraps platform media-routing builder calls and window-insets settings in static helpers.
 */
package app.adapter;

import android.media.RouteDiscoveryPreference;
import android.media.RoutingSessionInfo;
import android.view.WindowInsetsController;

import java.util.ArrayList;

public final class RouteUtils {
    public static RouteDiscoveryPreference.Builder newDiscoveryPreference(ArrayList<String> preferredFeatures) {
        // The false argument is activeScan, so discovery uses the preferred features without
        // asking for an active scan.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static void addRoute(RoutingSessionInfo.Builder builder, String ids) {
        builder.addSelectableRoute(ids);
    }

    public static void setSwipeBehavior(WindowInsetsController controller) {
        // With this behavior, hidden system bars reappear temporarily when the user swipes from an
        // edge.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A value of 0 with the light-navigation mask clears only that flag and leaves the other
        // appearance bits as they were.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
