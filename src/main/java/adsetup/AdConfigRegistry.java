/*
 * Shared registry whose adManager stays null until the application sets it. builder() makes a new
 * builder on each call, so separate chains share nothing.
 */
package adsetup;

import ads.AdConfigData;
import ads.AdManager;

/**
 * Where the application registers its ad manager and gets a builder for the ad configuration.
 */
public final class AdConfigRegistry {
    public static final AdConfigRegistry INSTANCE = new AdConfigRegistry();

    public AdManager adManager;

    public AdConfigBuilderContract builder() {
        return new AdConfigData.AdConfigBuilder();
    }
}
