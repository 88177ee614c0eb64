/*
 * Bridges the query-purchases callback to a coroutine by completing the deferred with a
 * PurchasesResult.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.PurchasesResponseListener;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesEmitter implements PurchasesResponseListener {
    public PurchasesEmitter(CompletableDeferred deferred) {
        this.emitter = deferred;
    }

    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        Intrinsics.checkNotNullExpressionValue(list, "purchases");
        // The list is copied into a new ArrayList, so the result does not share the callback's
        // list. Both arguments must be non-null, or the checks throw before anything is completed.
        PurchasesResult result = new PurchasesResult(billingResult, new java.util.ArrayList(list));
        this.emitter.complete(result);
    }

    public final CompletableDeferred<PurchasesResult> emitter;
}
