/*
 * Makes billing code fail fast when it runs before set-up. check throws IllegalStateException
 * while instance is null and returns otherwise.
 */
package billing;

/**
 * The billing set-up's "initialised" mark: BaseApplication installs it at the end of its billing
 * block, and the premium check and the subscription screen assert it before they use billing.
 */
public final class BillingGate {
    public static BillingGate instance;

    public static void check() {
        if (instance == null) {
            throw new IllegalStateException("Billing is not initialized: BaseApplication.onCreate sets it up.");
        }
    }
}
