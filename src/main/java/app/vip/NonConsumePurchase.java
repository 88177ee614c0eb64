/*
 * A plain holder for the three identifiers kept for one bought product; all three start as null.
 */
package app.vip;

/** A stored non-consumable in-app purchase (InternalBillingRepository's per-product line). */
public final class NonConsumePurchase {
    public String productId;
    public String orderId;
    public String purchaseToken;
}
