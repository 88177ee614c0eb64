/*
 * Immutable: the connected flag is fixed when the event is made.
 */
package event;

/** Posted when the TV connects (true) or is dropped (false). */
public class ConnectEvent {
    public final boolean connected;

    public ConnectEvent(boolean connected) {
        this.connected = connected;
    }
}
