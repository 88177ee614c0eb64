/*
 * Static hooks for connection state; each of the three methods ignores its arguments and returns
 * at once.
 */
package app.adapter;

import com.applovin.impl.h8_2;

public final class ConnectionStateHelper {

    public static void setActive(h8_2 connection, boolean active) {
    }

    public static void notifyStart(h8_2 connection) {
    }

    public static void notifyStop(h8_2 connection) {
    }

}
