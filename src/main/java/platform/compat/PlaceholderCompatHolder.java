package platform.compat;

/**
 * Contains no fields or methods; only the implicit public constructor exists.
 */
public final class PlaceholderCompatHolder {
}
