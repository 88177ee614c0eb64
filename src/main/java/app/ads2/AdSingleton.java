/*
 * Holds one shared instance that AdEventTracker.logEvent creates on first use.
 */
package app.ads2;

public final class AdSingleton {

    public static AdSingleton instance;
}
