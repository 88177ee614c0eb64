/*
 * Holds the settings an ad setup reads, plus a nested builder that gathers them and produces the
 * data object. The builder's constructor sets the defaults. Chained setters, each returning the
 * builder, replace some of those defaults. Then build() fills every collaborator still null with a
 * new default instance and copies each builder field into a fresh AdConfigData. Reassigning a
 * builder field after build() does not change an object already returned, though the builder and
 * that object share the same collaborator instances.
 */
package ads;

import com.google.android.gms.ads.AdActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import strings.StringDecoder;

import adevents.AdEventCallback;
import adevents.AdItem;

import adsetup.AdConfigBuilderContract;
import adsetup.AdConfigContract;
import api.AdSourceList;

import settings.AdSettings;

import adrequest.AdRequestSettings;

import adfilter.ActivityFilter;

import consent.ConsentCallback;

import validation.AdValidator;

import adnavigation.NavigationConfig;

import tracking.EventTracker;

import adloader.AdRequestLoader;
import loader.ContentFetcher;

/**
 * Fields are public and mutable, and in this code only the builder's build() writes them.
 */
public final class AdConfigData implements AdConfigContract
{
    public String adUnitId;
    /**
     * Milliseconds, 6000 (six seconds) unless the builder holds another value.
     */
    public long loadTimeoutMillis;
    public AdRequestSettings requestSettings;
    public ActivityFilter excludedActivities;
    public AdRequestLoader requestLoader;
    public ContentFetcher contentFetcher;
    public NavigationConfig navigationConfig;
    public AdSourceList<AdItem> adSources;
    public EventTracker eventTracker;
    public AdValidator validator;
    /**
     * Read by ConsentPreDrawListener and passed into the ConsentRequestParameters it builds for
     * the User Messaging Platform.
     */
    public boolean tagForUnderAgeOfConsent;
    public boolean autoLoadEnabled;
    /**
     * Milliseconds; build() turns the builder's -1 default into 3000, while useExtendedRetry gives
     * 6000.
     */
    public int retryDelayMillis;
    public String placementId;
    public String userId;
    public float scaleFactor;
    public String contentUrl;
    public String reportingKey;
    /**
     * Milliseconds, 60000 (one minute) by default.
     */
    public long refreshIntervalMillis;
    public int maxAttempts;
    public ConsentCallback consentCallback;
    /**
     * ConsentPreDrawListener checks this to choose between asking the consent platform and going
     * straight to the splash step.
     */
    public boolean consentRequired;
    public long remoteValue;

    /**
     * Fields marked final are fixed by the constructor, and no setter here touches them. The
     * others are open to the setters or filled by build().
     */
    public static final class AdConfigBuilder implements AdConfigBuilderContract
    {
        public final String adUnitId;
        public final long loadTimeoutMillis;
        public AdRequestSettings requestSettings;
        public ActivityFilter excludedActivities;
        public AdRequestLoader requestLoader;
        public ContentFetcher contentFetcher;
        public NavigationConfig navigationConfig;
        public AdEventCallback adEventCallback;
        public EventTracker eventTracker;
        public AdValidator validator;
        public boolean tagForUnderAgeOfConsent;
        public boolean autoLoadEnabled;
        public int retryDelayMillis;
        public final String placementId;
        public final String userId;
        public final float scaleFactor;
        public final String contentUrl;
        public final String reportingKey;
        public final long refreshIntervalMillis;
        public final int maxAttempts;
        public ConsentCallback consentCallback;
        public final boolean consentRequired;

        /**
         * Collaborators left null here are replaced in build(), so a caller only sets the ones it
         * wants to differ.
         */
        public AdConfigBuilder()
        {
            this.adUnitId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            this.loadTimeoutMillis = 6000L;
            this.requestSettings = null;
            this.excludedActivities = null;
            this.requestLoader = null;
            this.contentFetcher = null;
            this.navigationConfig = null;
            this.adEventCallback = null;
            this.eventTracker = null;
            this.validator = null;
            this.tagForUnderAgeOfConsent = false;
            this.autoLoadEnabled = false;
            // A negative value marks the retry delay as not chosen; build() checks for it.
            this.retryDelayMillis = -1;
            this.placementId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            this.userId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            this.scaleFactor = 1.0f;
            this.contentUrl = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            this.reportingKey = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            this.refreshIntervalMillis = 60000L;
            this.maxAttempts = 2;
            this.consentCallback = null;
            // Final and set to true, so every config from this builder requires the consent path.
            this.consentRequired = true;
        }

        /**
         * Sets autoLoadEnabled to false, which is also its starting value; no method here sets it
         * to true.
         */
        @Override
        @Deprecated
        public final AdConfigBuilderContract disableAutoLoad()
        {
            this.autoLoadEnabled = false;
            return this;
        }

        /**
         * A null filter is allowed; build() then supplies a new ActivityFilter.
         */
        @Override
        public final AdConfigBuilderContract setExcludedActivities(ActivityFilter activityFilter)
        {
            this.excludedActivities = activityFilter;
            return this;
        }

        /**
         * Null collaborators are filled on the builder itself, so a second build() reuses the
         * instances from the first instead of creating new ones. Every field of the result then
         * takes the builder's value.
         */
        @Override
        public final AdConfigContract build()
        {
            if (this.excludedActivities == null)
                this.excludedActivities = new ActivityFilter();
            if (this.requestSettings == null) this.requestSettings = new AdRequestSettings();
            // Only a default NavigationConfig gets AdActivity added to its exclusion list; one
            // passed to setNavigationConfig is used as given.
            if (this.navigationConfig == null)
            {
                this.navigationConfig = new NavigationConfig();
                Class<?>[] excluded = new Class<?>[]{AdActivity.class};
                ArrayList<Class<?>> list = this.navigationConfig.excludedActivities;
                // Removing before adding leaves AdActivity in the list exactly once, even if the
                // new config already held it.
                list.removeAll(Arrays.asList(excluded));
                list.addAll(Arrays.asList(excluded));
            }
            if (this.requestLoader == null) this.requestLoader = new AdRequestLoader();
            if (this.contentFetcher == null) this.contentFetcher = new ContentFetcher();
            if (this.adEventCallback == null) this.adEventCallback = new AdEventCallback();
            if (this.validator == null) this.validator = new AdValidator();
            if (this.eventTracker == null) this.eventTracker = new EventTracker();
            // Any negative value becomes 3000 ms. A value set by useExtendedRetry (6000) is not
            // negative and is kept as it is.
            if (retryDelayMillis < 0)
            {
                byte[] scrambled = {

                };
                byte[] key = {

                };
                // The decoded text is built but never used.
                for (int i = 0; i < scrambled.length; i++) scrambled[i] ^= key[i % 8];
                new String(scrambled, StandardCharsets.UTF_8);
                this.retryDelayMillis = 3000;
            }
            // The defaults written into the new object here are overwritten from the builder
            // further down.
            final AdConfigData config = new AdConfigData();
            config.adUnitId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            config.loadTimeoutMillis = 6000L;
            config.requestSettings = null;
            config.excludedActivities = null;
            config.requestLoader = null;
            config.contentFetcher = null;
            config.navigationConfig = null;
            config.adSources = null;
            config.eventTracker = null;
            config.validator = null;
            config.tagForUnderAgeOfConsent = false;
            config.autoLoadEnabled = false;
            config.retryDelayMillis = -1;
            config.placementId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            config.userId = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            config.scaleFactor = 1.0f;
            config.contentUrl = StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            StringDecoder.decode(new byte[]{

            }, new byte[]{

            });
            // Collaborator fields are assigned by reference, so the config and the builder point
            // at the same objects.
            config.adUnitId = this.adUnitId;
            config.loadTimeoutMillis = this.loadTimeoutMillis;
            config.requestSettings = this.requestSettings;
            config.excludedActivities = this.excludedActivities;
            config.requestLoader = this.requestLoader;
            config.contentFetcher = this.contentFetcher;
            config.navigationConfig = this.navigationConfig;
            config.adSources = this.adEventCallback;
            config.eventTracker = this.eventTracker;
            config.validator = this.validator;
            config.tagForUnderAgeOfConsent = this.tagForUnderAgeOfConsent;
            config.autoLoadEnabled = this.autoLoadEnabled;
            config.retryDelayMillis = this.retryDelayMillis;
            config.placementId = this.placementId;
            config.userId = this.userId;
            config.scaleFactor = this.scaleFactor;
            config.contentUrl = this.contentUrl;
            config.reportingKey = this.reportingKey;
            config.refreshIntervalMillis = this.refreshIntervalMillis;
            config.maxAttempts = this.maxAttempts;
            config.consentCallback = this.consentCallback;
            config.consentRequired = this.consentRequired;
            return config;
        }

        /**
         * Sets 6000 ms, which build() keeps because only negative values get the 3000 default.
         */
        @Override
        public final AdConfigBuilderContract useExtendedRetry()
        {
            this.retryDelayMillis = 6000;
            return this;
        }

        /**
         * A null loader is replaced by a new AdRequestLoader in build().
         */
        @Override
        public final AdConfigBuilderContract setRequestLoader(AdRequestLoader loader)
        {
            this.requestLoader = loader;
            return this;
        }

        /**
         * A null callback is replaced by a new AdEventCallback in build().
         */
        @Override
        public final AdConfigBuilderContract setAdEventCallback(AdEventCallback callback)
        {
            this.adEventCallback = callback;
            return this;
        }

        /**
         * A null value is replaced by a new AdRequestSettings in build().
         */
        @Override
        public final AdConfigBuilderContract setRequestSettings(AdRequestSettings settings)
        {
            this.requestSettings = settings;
            return this;
        }

        /**
         * A config passed here skips the AdActivity exclusion that build() adds only to its own
         * default.
         */
        @Override
        public final AdConfigBuilderContract setNavigationConfig(NavigationConfig config)
        {
            this.navigationConfig = config;
            return this;
        }

        /**
         * Sets false, the starting value; no method here sets it true, so configs from this
         * builder never tag consent requests as under age.
         */
        @Override
        public final AdConfigBuilderContract disableTagForUnderAge()
        {
            this.tagForUnderAgeOfConsent = false;
            return this;
        }

        @Override
        public final AdConfigBuilderContract setAdSettings(AdSettings s)
        {
            this.consentCallback = s;
            return this;
        }
    }
}
