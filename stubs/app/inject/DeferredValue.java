// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask (Firebase components);
// only the members its cases use, doing nothing.
package app.inject;

public interface DeferredValue {
    public interface Waiter { void onProvided(ValueProvider provider); }
}
