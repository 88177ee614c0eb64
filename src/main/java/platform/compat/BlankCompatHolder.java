/*
 * Declares an empty final class with no fields or methods.
 */
package platform.compat;

public final class BlankCompatHolder {
}
