/*
 * Holds the timestamps of one ad load and whether it is still unshown.
 */
package api;

/**
 * The outcome of one load of an ad unit: when it loaded and when it was last shown.
 */
public final class AdResult {
    public long loadedTime;
    public long displayTime;
    public int retryAttempt;

    /** A loaded ad that was not shown since it loaded. */
    public boolean isValid() {
        // Example: loaded at 1000 with displayTime 0 gives true; once displayTime is set to 1500
        // it gives false.
        return loadedTime > 0 && displayTime < loadedTime;
    }
}
