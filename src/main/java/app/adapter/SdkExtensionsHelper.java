/*
 * Thin wrappers over platform calls. One reads the SDK extension version for a fixed extension id,
 * and the other adds the empty route feature to a MediaRoute2Info builder.
 */
package app.adapter;

import android.media.MediaRoute2Info;
import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void addEmptyFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.EMPTY");
    }

}
