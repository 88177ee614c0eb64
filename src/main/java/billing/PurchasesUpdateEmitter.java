package billing;

import com.android.billingclient.api.BillingResult;

import coroutines.CompletableDeferred;
import coroutines.CompletableDeferredImpl;

import internal.Intrinsics;

import java.util.ArrayList;

public final class PurchasesUpdateEmitter implements PurchasesUpdateListener {
    public PurchasesUpdateEmitter(CompletableDeferredImpl deferred) {
        this.emitter = deferred;
    }

    /**
     * Only billingResult is checked. The purchase list is not checked and goes into the result as
     * is.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, ArrayList arrayList) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        PurchasesUpdateResult result = new PurchasesUpdateResult(billingResult, arrayList);
        this.emitter.complete(result);
    }

    public final CompletableDeferred<PurchasesUpdateResult> emitter;
}
