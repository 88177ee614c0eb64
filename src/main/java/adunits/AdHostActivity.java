package adunits;

import listeners.SplashListener;

/**
 * An activity that waits for the ad and consent layer (the splash): the layer calls its
 * startSplash() once ads may start or are off.
 */
public interface AdHostActivity extends SplashListener {
}
