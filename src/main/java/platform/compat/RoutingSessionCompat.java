/*
 * Creates a routing session builder that starts from an existing session's values.
 */
package platform.compat;

import android.media.RoutingSessionInfo;

public final class RoutingSessionCompat {
  public static RoutingSessionInfo.Builder createRoutingSessionBuilder(RoutingSessionInfo info) {
    return new RoutingSessionInfo.Builder(info);
  }
}
