/*
 * Reads an SDK extension version and edits media route and routing session builders.
 */
package app.compat.core;

import android.media.MediaRoute2Info;
import android.media.RoutingSessionInfo;
import android.os.ext.SdkExtensions;

public final class RoutingSdkCompat {

    public static int getSdkExtensionVersion() {
        // The argument is the SDK level whose extension version is read.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void addRemoteGroupPlayback(MediaRoute2Info.Builder builder) {
        // Feature strings are plain text, so the exact spelling must match.
        builder.addFeature("android.media.route.feature.REMOTE_GROUP_PLAYBACK");
    }

    public static void resetDeselectableRoutes(RoutingSessionInfo.Builder builder) {
        builder.clearDeselectableRoutes();
    }
}
