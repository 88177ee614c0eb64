/*
 * Holds the state of one interstitial ad, which the cache listeners fill in before they notify its
 * listener. The static pendingAds map is shared by all instances and is pruned by controller
 * through unregister. The two size helpers cap media dimensions to the screen when a remote flag
 * allows it. onDestroy releases the cache broadcast receiver, if one was set.
 */
package ads.bridge;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import config.RemoteConfig;
import controller.AdController;
import model.AdModel;
import model.MediaSize;
import session.AdSession;
import util.ViewUtils;

public final class InterstitialAd implements InterstitialAdAdapter {
    public static final ConcurrentHashMap pendingAds = new ConcurrentHashMap<>();
    public String placementId;
    public long loadTime;
    public Context context;
    public CacheBroadcastReceiver receiver;
    public InterstitialAdListener listener;
    public InterstitialCacheListener cacheListener;
    public boolean loaded;
    public InterstitialState state;
    public AdModel model;
    public AdSession session;
    public boolean mediaCached;
    public String extraData;
    public String adId;
    /**
     * Random per instance and fixed at construction.
     */
    public final String uniqueId = UUID.randomUUID().toString();
    public int attempt = 1;

    /**
     * Example with the flag on (the default): screen height 1920 and media height 2400 give 1920;
     * with the flag off, 2400. getDisplayWidth works the same way on widths.
     */
    public static int getDisplayHeight(Context context, MediaSize size) {
        return RemoteConfig.getInstance(context).getBoolean("adnw_images_in_display_size", true) ? Math.min(ViewUtils.displayMetrics.heightPixels, size.height) : size.height;
    }

    public static int getDisplayWidth(Context context, MediaSize size) {
        return RemoteConfig.getInstance(context).getBoolean("adnw_images_in_display_size", true) ? Math.min(ViewUtils.displayMetrics.widthPixels, size.width) : size.width;
    }

    public static void unregister(AdController listener) {
        ConcurrentHashMap ads = pendingAds;
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators do not
        // throw ConcurrentModificationException. Values are compared by identity, and every entry
        // that maps to this controller is removed.
        for (Map.Entry entry : (Set<Map.Entry>) ads.entrySet()) {
            if (entry.getValue() == listener) {
                ads.remove(entry.getKey());
            }
        }
    }

    @Override
    @Nullable
    public final String getAdId() {
        return adId;
    }

    @Override
    public final int getPlacementType() {
        return 3;
    }

    @Override
    public final void onDestroy() {
        // The receiver is unregistered through its own context, not the ad's context, and nothing
        // happens when no receiver was set.
        CacheBroadcastReceiver receiver = this.receiver;
        if (receiver != null) {
            try {
                LocalBroadcastManager.getInstance(receiver.context).unregisterReceiver(receiver);
            } catch (Exception e) {
                // Failures while unregistering are ignored.
            }
        }
    }
}
