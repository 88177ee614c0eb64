/*
 * Immutable; receivers read connected to tell which way the network changed.
 */
package event;

/** Posted when the Wi-Fi network connects (true) or is lost (false). */
public class NetworkEvent {
    public final boolean connected;

    public NetworkEvent(boolean connected) {
        this.connected = connected;
    }
}
