/*
 * Lists the two placements an AdItem can target.
 */
package adevents;

/**
 * Where an event ad item is placed.
 */
public enum AdPlacement {
    PRIMARY,
    SECONDARY
}
