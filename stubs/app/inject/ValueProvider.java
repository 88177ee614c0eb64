// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask (Firebase components);
// only the members its cases use, doing nothing.
package app.inject;

public interface ValueProvider {
}
