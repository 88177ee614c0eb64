/*
 * Fluent contract that assembles the ad configuration from the holder objects of the other ad
 * packages, with build ending the chain.
 */
package adsetup;

import adevents.AdEventCallback;
import adfilter.ActivityFilter;
import adloader.AdRequestLoader;
import adnavigation.NavigationConfig;
import adrequest.AdRequestSettings;
import settings.AdSettings;

/**
 * Builder of the ad configuration; every setter returns the builder for chaining.
 */
public interface AdConfigBuilderContract {
    /**
     * Marked deprecated but still in the contract, so implementations must keep it.
     */
    @Deprecated
    AdConfigBuilderContract disableAutoLoad();

    AdConfigBuilderContract setExcludedActivities(ActivityFilter filter);

    /**
     * The registry's builder is AdConfigData.AdConfigBuilder, so build hands back that kind.
     */
    AdConfigContract build();

    AdConfigBuilderContract useExtendedRetry();

    AdConfigBuilderContract setRequestLoader(AdRequestLoader loader);

    AdConfigBuilderContract setAdEventCallback(AdEventCallback callback);

    AdConfigBuilderContract setRequestSettings(AdRequestSettings settings);

    AdConfigBuilderContract setNavigationConfig(NavigationConfig config);

    AdConfigBuilderContract disableTagForUnderAge();

    AdConfigBuilderContract setAdSettings(AdSettings settings);
}
