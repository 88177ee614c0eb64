/*
 * attempts counts preload runs, AdLoadTask adds one per run, and reset sets it back to 0.
 */
package adunits;

/**
 * Load bookkeeping of one ad kind; reset before new loads are scheduled.
 */
public class AdConfig {
    public int attempts;

    public void reset() {
        attempts = 0;
    }
}
