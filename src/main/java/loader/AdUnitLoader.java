/*
 * Holder of the ad context that an ad unit load runs against.
 */
package loader;

import ads.AdsContext;

/** Loads an ad unit within the ad layer's running state (adsContext). */
public final class AdUnitLoader {
    public AdsContext adsContext;
}
