// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask (Firebase components);
// only the members its cases use, doing nothing.
package app.components;

public class DeferredProvider {
    public static final Object NOT_PROVIDED = new Object();
    public Object delegate = NOT_PROVIDED;
    public app.inject.DeferredValue.Waiter handler;
}
