package billing;

import com.android.billingclient.api.BillingResult;

import coroutines.CompletableDeferred;
import coroutines.CompletableDeferredImpl;

import internal.Intrinsics;

public final class BillingResultEmitter implements BillingResultListener {
    public BillingResultEmitter(CompletableDeferredImpl deferred) {
        this.emitter = deferred;
    }

    /**
     * Hands each result straight to the deferred that the awaiting code holds.
     */
    public final void onBillingResult(BillingResult billingResult) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "it");
        this.emitter.complete(billingResult);
    }

    public final CompletableDeferred<BillingResult> emitter;
}
