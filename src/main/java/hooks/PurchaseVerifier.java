/*
 * A single method: whether the purchase described by vipStatus passes the check.
 */
package hooks;

import model.VipStatus;

/** Checks a purchase before it is granted. */
public interface PurchaseVerifier {
    boolean verifyPurchase(VipStatus vipStatus);
}
