/*
 * InterstitialAdManager.load requests unitId from this holder, and it does nothing while the
 * holder is absent.
 */
package adloader;

/**
 * The unit that is loaded ahead of time, and whether it loads by itself.
 */
public final class AdRequestLoader {
    public String unitId;
    public boolean autoLoad;
}
