/*
 * Mutable holder whose unit id starts null and whose priority starts at 0.
 */
package adrequest;

/**
 * The ad unit that general ad requests use, with its priority.
 */
public final class AdRequestSettings {
    public String unitId;
    public int priority;
}
