/*
 * Single-call wrappers for a permission check, building a WebMessage, and querying the
 * cleartext-traffic policy.
 */
package app.adapter;

import android.content.Context;
import android.security.NetworkSecurityPolicy;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class SystemHelper {
  public static int hasQueryAllPackagesPermission(Context context) {
    // The int is PackageManager's PERMISSION_GRANTED or PERMISSION_DENIED.
    return context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES");
  }

  public static WebMessage createWebMessage(String data, WebMessagePort[] ports) {
    return new WebMessage(data, ports);
  }

  public static void checkCleartextTraffic(NetworkSecurityPolicy policy) {
    policy.isCleartextTrafficPermitted();
  }
}
