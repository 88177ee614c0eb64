package backend;

import hooks.PurchaseVerifier;

/**
 * A verifier that may block (it runs on the IO dispatcher) and that BillingPayManagerProxy also uses
 * to re-check the stored VIP purchase when Play reports none.
 */
public interface LegacyBillingBackend extends PurchaseVerifier {
}
