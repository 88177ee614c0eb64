/*
 * Bridges the consume callback to a coroutine by completing the deferred with a ProductResult made
 * from the returned id and BillingResult.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.ConsumeResponseListener;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.jvm.internal.Intrinsics;

public final class ProductResultEmitter implements ConsumeResponseListener {
    public ProductResultEmitter(CompletableDeferred deferred) {
        this.emitter = deferred;
    }

    public final void onConsumeResponse(BillingResult billingResult, String id) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        // Only billingResult is null-checked, so id goes in as given; once the deferred is
        // complete, later callbacks have no effect.
        ProductResult result = new ProductResult(id, billingResult);
        this.emitter.complete(result);
    }

    public final CompletableDeferred<ProductResult> emitter;
}
