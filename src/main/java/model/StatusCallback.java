/*
 * Single-method listener called after a registered VIP state changes.
 */
package model;

/** Told when the VIP state that a context registered for changes (app.vip.ContextRegistry). */
public interface StatusCallback<T> {
    void notifyChanged();
}
