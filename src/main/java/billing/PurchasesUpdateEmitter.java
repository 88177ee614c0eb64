/*
 * Bridges the product-details callback to a coroutine by completing the deferred with a
 * PurchasesResult that holds the details list.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PurchasesUpdateEmitter implements ProductDetailsResponseListener {
    public PurchasesUpdateEmitter(CompletableDeferred deferred) {
        this.emitter = deferred;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> arrayList) {
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        // Unlike the purchases callback, this one accepts a null list and keeps it as a null
        // purchases field, while a non-null list is copied. A completed deferred ignores any later
        // callback.
        PurchasesResult result = new PurchasesResult(billingResult, arrayList != null ? new ArrayList(arrayList) : null);
        this.emitter.complete(result);
    }

    public final CompletableDeferred<PurchasesResult> emitter;
}
