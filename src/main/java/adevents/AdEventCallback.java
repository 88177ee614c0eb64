/*
 * Holds event and rewarded slots plus banner flags in public mutable fields. The configuration
 * code fills them in, and attachEnabled is the only flag that starts true.
 */
package adevents;

import java.util.ArrayList;

import ads.AdConfigData;
import ads.AdSlot;
import admodel.AdSettings;
import api.AdSourceList;

/**
 * The event ad items of the configuration with their slots, and how banners behave: whether a
 * loaded banner is attached, whether one banner is shared between screens, its refresh interval.
 */
public class AdEventCallback extends AdSourceList<AdItem> implements AdSettings {
    public final ArrayList<AdItem> items = new ArrayList<>();
    public final ArrayList<AdSlot> slots = new ArrayList<>();
    public boolean enabled;
    public long timeoutMillis;
    public boolean attachEnabled = true;
    public boolean sharedMode;
    public long refreshInterval;

    /** A failed load is tried again only while the configuration allows attempts. */
    public boolean shouldRetry(AdConfigData config) {
        // Only the enabled flag and a cap above zero decide this, and the attempts already made
        // are not checked here.
        return enabled && config != null && config.maxAttempts > 0;
    }
}
