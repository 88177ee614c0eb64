package billing;

import com.android.billingclient.api.BillingResult;

import coroutines.CompletableDeferred;
import coroutines.CompletableDeferredImpl;

import internal.Intrinsics;

public final class ProductResultEmitter implements ProductResultListener {
    public ProductResultEmitter(CompletableDeferredImpl deferred) {
        this.emitter = deferred;
    }

    /**
     * Only billingResult is checked. The id is not checked and is stored in the result as passed.
     */
    public final void emitResult(String id, BillingResult billingResult) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        ProductResult result = new ProductResult(id, billingResult);
        this.emitter.complete(result);
    }

    public final CompletableDeferred<ProductResult> emitter;
}
