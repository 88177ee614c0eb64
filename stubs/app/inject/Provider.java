// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback (Firebase components);
// only the members its cases use, doing nothing.
package app.inject;

public interface Provider {
    Object get();
}
