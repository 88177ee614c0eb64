/*
 * Marks a DbOperation that writes; it adds no members of its own.
 */
package app.events;

public abstract class DbWriteOperation<T> extends DbOperation<T> {
}
