/*
 * Holds two static methods whose bodies are empty, so calling them has no effect.
 */
package app.compat.ads;

public final class AdsNoOpCompat {

    public static void noOpPrimary() {
    }

    public static void noOpSecondary() {
    }
}
