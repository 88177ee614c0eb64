/*
 * A constants holder with no state and no methods.
 */
package config;

/** The billing library's own package: an app that still carries it as its package is refused at start. */
public final class ConfigKeys {
    public static final String EXPECTED_PACKAGE = "com.billing.pay";
}
