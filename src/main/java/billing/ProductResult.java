/*
 * An immutable pair of the consumed purchase's token and Play's BillingResult, so the code waiting
 * on it can match the answer to its purchase.
 */
package billing;

import com.android.billingclient.api.BillingResult;

/** The result of consuming a purchase: its token and Play's answer (ConsumePurchase awaits it). */
public final class ProductResult {
    public final String purchaseToken;
    public final BillingResult billingResult;

    public ProductResult(String purchaseToken, BillingResult billingResult) {
        this.purchaseToken = purchaseToken;
        this.billingResult = billingResult;
    }
}
