/*
 * Creates an empty resources loader, reads this app's past process exit reasons, and reports a
 * failed media route request.
 */
package app.compat.core;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;

import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;

import java.util.List;

public final class ResourcesProcessCompat {

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static List getExitReasons(ActivityManager manager) {
        // A null package, pid 0 and count 0 ask for the calling package, every process, and every
        // record the system keeps.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void notifyFailure(MediaRoute2ProviderServiceAdapter adapter, long requestId) {
        adapter.notifyRequestFailed(requestId, 1);
    }
}
