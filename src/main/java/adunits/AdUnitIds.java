/*
 * Constant unit ids and slot objects. Several slots repeat an id: slotA, slotB and searchBannerId
 * use bannerUnit's id, and castBannerId and ADAPTIVE_MIRROR_PAGE_BANNER share another. Each is
 * still its own AdSlot, so load state and containers stay separate.
 */
package adunits;

import ads.AdSlot;

/**
 * The app's ad units, one Google Mobile Ads unit id for each format and place.
 */
public final class AdUnitIds {
    public static final String bannerUnit = "ca-app-pub-3940256099942544/6300978111";
    public static final String openAdUnit = "ca-app-pub-3940256099942544/9257395921";
    public static final String nativeUnit = "ca-app-pub-3940256099942544/2247696110";
    public static final String requestUnit = "ca-app-pub-3940256099942544/1033173712";
    public static final AdSlot slotA = new AdSlot("ca-app-pub-3940256099942544/6300978111");
    public static final AdSlot slotB = new AdSlot("ca-app-pub-3940256099942544/6300978111");
    public static final AdSlot castBannerId = new AdSlot("ca-app-pub-3940256099942544/9214589741");
    public static final AdSlot searchBannerId = new AdSlot("ca-app-pub-3940256099942544/6300978111");
    public static final AdSlot ADAPTIVE_MIRROR_PAGE_BANNER = new AdSlot("ca-app-pub-3940256099942544/9214589741");
    /**
     * AdManager adds this same object to its rewarded slots.
     */
    public static final AdSlot reward = new AdSlot("ca-app-pub-3940256099942544/5224354917");
}
