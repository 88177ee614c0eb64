/*
 * Derives the store name by appending .billing to the package, so package p.q gives p.q.billing;
 * both fields are fixed once built.
 */
package config;

/** The billing set-up's app: its package name and the preferences file the billing store uses. */
public final class BillingConfig {
    public final String packageName;
    public final String name;

    public BillingConfig(String packageName) {
        this.packageName = packageName;
        this.name = packageName + ".billing";
    }
}
