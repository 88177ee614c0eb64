/*
 * Bridges the acknowledge-purchase callback to a coroutine: the BillingResult completes the given
 * CompletableDeferred, and an awaiting caller then reads it.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.jvm.internal.Intrinsics;

public final class BillingResultEmitter implements AcknowledgePurchaseResponseListener {
    public BillingResultEmitter(CompletableDeferred deferred) {
        this.emitter = deferred;
    }

    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "it");
        // Once the deferred is completed, complete returns false, so a second callback leaves the
        // stored result unchanged.
        this.emitter.complete(billingResult);
    }

    public final CompletableDeferred<BillingResult> emitter;
}
