package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import coroutines.CompletableDeferred;
import coroutines.CompletableDeferredImpl;

import internal.Intrinsics;

import java.util.List;

public final class PurchasesEmitter implements PurchasesListener {
    public PurchasesEmitter(CompletableDeferredImpl deferred) {
        this.emitter = deferred;
    }

    public final void onPurchases(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        // Both the result and the purchase list are checked before the deferred is completed,
        // unlike the update emitter, which passes its list unchecked.
        Intrinsics.checkNotNullExpressionValue(list, "purchases");
        PurchaseList result = new PurchaseList(billingResult, list);
        this.emitter.complete(result);
    }

    public final CompletableDeferred<PurchaseList> emitter;
}
