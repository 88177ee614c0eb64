/*
 * Loads a resources provider from a file descriptor and sets control hints on a routing session
 * builder, each with one direct call.
 */
package platform.compat;

import android.content.res.loader.ResourcesProvider;
import android.media.RoutingSessionInfo;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ResourcesProviderCompat {
  public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor descriptor)
      throws IOException {
    // An IOException from loading is passed on to the caller.
    return ResourcesProvider.loadFromTable(descriptor, null);
  }

  public static void applyControlHints(RoutingSessionInfo.Builder builder, Bundle hints) {
    builder.setControlHints(hints);
  }
}
