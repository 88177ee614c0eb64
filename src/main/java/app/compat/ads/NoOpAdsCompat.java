/*
 * Its only member is a static method with an empty body.
 */
package app.compat.ads;

public final class NoOpAdsCompat {

    public static void noOp() {
    }
}
