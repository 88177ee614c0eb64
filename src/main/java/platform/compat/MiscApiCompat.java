/*
 * Forwards single calls to the SDK extension, routing session and window insets APIs, and adds one
 * empty method.
 */
package platform.compat;

import android.media.RoutingSessionInfo;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class MiscApiCompat {
  public static int getSdkExtensionVersion() {
    return SdkExtensions.getExtensionVersion(31);
  }

  public static void noOp() {}

  public static void applyVolumeHandling(RoutingSessionInfo.Builder builder, int volumeHandling) {
    builder.setVolumeHandling(volumeHandling);
  }

  public static void applySystemBarsAppearance(WindowInsetsController controller) {
    // The mask equals the value, so only the bits in 8 are changed, they are set, and all other
    // appearance flags keep their current state.
    controller.setSystemBarsAppearance(8, 8);
  }
}
