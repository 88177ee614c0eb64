/*
 * A stateless singleton that forwards the placement to the shared AppOpenAdManager.
 */
package dialogs;

import android.content.Context;

import appopen.AppOpenAdManager;

/**
 * Shows the ad of a start placement when the ad layer starts again: the app-open ad is loaded
 * for it.
 */
public final class DialogHolder {
    public static final DialogHolder INSTANCE = new DialogHolder();

    public void show(Context context, String placement) {
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        // Holding manager.lock around loadAd keeps this call from overlapping other code that
        // holds the same lock.
        synchronized (manager.lock) {
            manager.loadAd(context, placement);
        }
    }
}
