// Plain declaration for an SDK internal (not served) named by app.cast.callback.PhotoConfirmHandler;
// only the members its cases use, doing nothing.
package upload;

public class BatchFetcher {
    public Store store;
    public static class Store { public Object load(transport.TransportKey key) { return null; } }
}
