package settings;

import consent.ConsentCallback;

/**
 * Settings handed to the ad configuration (kept as its consent callback) and to the ad callbacks.
 */
public class AdSettings implements ConsentCallback {
}
