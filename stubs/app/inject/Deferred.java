// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback (Firebase components);
// only the members its cases use, doing nothing.
package app.inject;

public interface Deferred {
    public interface Handler { void onAvailable(Provider provider); }
}
