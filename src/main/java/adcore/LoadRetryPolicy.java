/*
 * Counts load attempts against a cap, and the caller passes the ad layer's state.
 */
package adcore;

/**
 * How often a failed load is tried again: up to the configured attempts, while ads may be
 * requested.
 */
public final class LoadRetryPolicy {
    public int maxAttempts;
    public int attempts;

    /**
     * For example, state 1 with attempts 2 and max 3 gives true, while the defaults 0 and 0 never
     * allow a retry.
     */
    public boolean allows(int state) {
        return state == 1 && attempts < maxAttempts;
    }
}
