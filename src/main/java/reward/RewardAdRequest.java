/*
 * Pairs an ad slot fixed at construction with a forceReload flag that may change afterwards.
 */
package reward;

import ads.AdSlot;

/**
 * A request to load the ad of a slot; forceReload loads it even when one is ready or loading.
 */
public class RewardAdRequest {
    public final AdSlot adSlot;
    public boolean forceReload;

    public RewardAdRequest(AdSlot adSlot, boolean forceReload) {
        this.adSlot = adSlot;
        this.forceReload = forceReload;
    }
}
