/*
 * Mutable box around one value of type T, which starts null.
 */
package model;

/** A settable value (BillingPayManagerProxy.ProxyConfig.debugMode). */
public final class ValueHolder<T> {
    public T value;
}
