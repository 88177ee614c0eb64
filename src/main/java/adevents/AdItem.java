/*
 * Pairs an ad unit with a placement and a force flag, all fixed at construction, and every item
 * reports BANNER as its size type.
 */
package adevents;

import admodel.AdUnit;
import adkit.AdType;
import adunits.AdConfig;

/**
 * An ad unit to load at a placement; forceLoad loads it even while a load is pending.
 */
public class AdItem extends AdConfig {
    public final AdUnit adUnit;
    public final AdPlacement placement;
    public final boolean forceLoad;

    public AdItem(AdUnit adUnit, AdPlacement placement, boolean forceLoad) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.forceLoad = forceLoad;
    }

    public AdType getSizeType() {
        return AdType.BANNER;
    }
}
