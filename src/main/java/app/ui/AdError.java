package app.ui;

/**
 * An interstitial that could not be shown.
 */
public class AdError {
}
