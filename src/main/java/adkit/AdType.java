/*
 * Gives the size kind of a banner placement, and AdItem always reports BANNER.
 */
package adkit;

/**
 * The size kind of a banner placement.
 */
public enum AdType {
    BANNER,
    SEARCH_DEVICE
}
