// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback;
// only the members its cases use, doing nothing.
package app.init;

public class SdkInitializer {
    public static SdkInitializer getInstance() { return new SdkInitializer(); }
    public boolean isReady() { return false; }
    public void enqueue(Runnable task) { }
}
