/*
 * Holds a BillingResult with a nullable list, used for both purchases and product details; the
 * list is stored as passed, without copying.
 */
package billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesResult {
    public PurchasesResult(BillingResult billingResult, @Nullable ArrayList arrayList) {
        this.purchases = arrayList;
        this.billingResult = billingResult;
    }

    @Nullable
    public final List purchases;
    public final BillingResult billingResult;
}
