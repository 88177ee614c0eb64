// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback (Firebase Crashlytics);
// only the members its cases use, doing nothing.
package app.crash;

public class DeferredProxy {
    public final java.util.concurrent.atomic.AtomicReference<NativeComponent> available = new java.util.concurrent.atomic.AtomicReference<>();
}
