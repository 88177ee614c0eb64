// Plain declaration for an SDK internal (not served) named by app.cast.callback.PhotoConfirmHandler;
// only the members its cases use, doing nothing.
package transport;

public class TransportKey {
}
