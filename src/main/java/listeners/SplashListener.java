/*
 * Single-method hook the splash flow calls to continue starting up.
 */
package listeners;

/**
 * The splash screen's start hook: called once the ad and consent layer lets the splash go on.
 */
public interface SplashListener {
    void startSplash();
}
