/*
 * Builds route discovery preferences and window insets animations, clears transferable routes, and
 * sets system bar appearance flags.
 */
package app.compat.core;

import android.media.RouteDiscoveryPreference;
import android.media.RoutingSessionInfo;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

public final class RouteInsetsCompat {

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(List routes, boolean activeScanning) {
        // routes is a raw List; activeScanning asks for active discovery rather than passive
        // discovery.
        return new RouteDiscoveryPreference.Builder(routes, activeScanning);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // The interpolator shapes the animation's progress over durationMillis.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void resetTransferableRoutes(RoutingSessionInfo.Builder builder) {
        builder.clearTransferableRoutes();
    }

    public static void setBarsLightAppearance(WindowInsetsController controller) {
        // The same value is passed as both appearance and mask, so only the bits in 16 are set and
        // all other appearance bits are kept.
        controller.setSystemBarsAppearance(16, 16);
    }
}
