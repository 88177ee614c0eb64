/*
 * Provides a static method that accepts an i2_2.f_2 and does nothing with it.
 */
package app.adapter;

public final class NoOpListenerHolder {
    public static void ignoreCallback(com.applovin.impl.i2_2.f_2 callback) {}
}
