/*
 * Declares a final class that holds no state and no behavior.
 */
package platform.compat;

public final class StubCompatHolder {
}
