/*
 * Immutable pair of a BillingResult and an int count, stored as given without checks.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResultHolder {
    public BillingResultHolder(BillingResult billingResult, int i) {
        this.billingResult = billingResult;
        this.count = i;
    }

    public final BillingResult billingResult;
    public final int count;
}
