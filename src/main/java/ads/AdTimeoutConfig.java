/*
 * Immutable, so a different timeout means a new object.
 */
package ads;

/**
 * Load timeout of the ad requests, taken from the ad configuration.
 */
public final class AdTimeoutConfig {
    public final long loadTimeoutMillis;

    public AdTimeoutConfig(long loadTimeoutMillis) {
        this.loadTimeoutMillis = loadTimeoutMillis;
    }
}
