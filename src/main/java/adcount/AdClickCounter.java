/*
 * Keeps a static click count and, on every even-numbered click, asks the interstitial manager
 * whether an ad can be shown.
 */
package adcount;

import ads.InterstitialAdManager;

/**
 * How often an interstitial comes with a click: every second counted click, when one is loaded.
 * A click whose interstitial could not come stays uncounted, so the next click tries again.
 */
public final class AdClickCounter {
    public static int count;

    /**
     * Tracing from 0: click 1 sets count to 1 and returns false. Click 2 with an ad sets 2 and
     * returns true. Without an ad, count stays 1, so click 3 is even again.
     */
    public static boolean shouldShowAd() {
        int next = count + 1;
        if (next % 2 == 0) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            if (manager.isLoaded() && manager.isAvailable()) {
                count = next;
                return true;
            }
            return false;
        }
        count = next;
        return false;
    }
}
