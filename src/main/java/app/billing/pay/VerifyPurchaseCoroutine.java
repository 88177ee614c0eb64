/*
 * Filters a purchase list down to the purchases the client's PurchaseVerifier accepts.
 * invokeSuspend never suspends and walks the list once, logging each purchase. For every purchase
 * in state 1, it builds a VipStatus from the purchase and its first product and asks the verifier
 * about it, keeping only the accepted ones. A null list yields an empty result, and the input list
 * is only read.
 */
package app.billing.pay;

import app.billing.log.ProcessGuard;

import hooks.PurchaseVerifier;

import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import model.VipStatus;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$verifyPurchase$validResultDeffer$1", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class VerifyPurchaseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingPayClient client;
    // May be null; kept purchases appear in the same order as in this list.
    public final List<Purchase> purchases;

    public VerifyPurchaseCoroutine(List<? extends Purchase> purchases, BillingPayClient billingPayClient, Continuation<? super VerifyPurchaseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.purchases = (List<Purchase>) purchases;
        this.client = billingPayClient;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerifyPurchaseCoroutine(this.purchases, this.client, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VerifyPurchaseCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With no suspension point, the only value received here is the starting Unit.
        ResultKt.throwOnFailure(obj);
        ArrayList purchases = new ArrayList();
        List<Purchase> list = this.purchases;
        if (list != null) {
            BillingPayClient billingPayClient = this.client;
            for (Purchase purchase : list) {
                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase);
                // Only purchases in the purchased state are checked with the verifier.
                if (purchase.getPurchaseState() == 1) {
                    PurchaseVerifier purchaseVerifier = billingPayClient.networkState;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only the first product is passed to fromPurchase; a purchase with products
                    // [a, b] is verified as a alone.
                    List products = purchase.getProducts();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A purchased entry with no products throws IllegalArgumentException, which
                    // ends the whole pass rather than skipping that purchase.
                    if (!(products.size() > 0)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (purchaseVerifier.verifyPurchase(VipStatus.Companion.fromPurchase(purchase, (String) products.get(0)))) {
                        purchases.add(purchase);
                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.getOrderId());
                    } else {
                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.getOrderId());
                    }
                }
                // Logged for every purchase, including ones in other states that were never sent
                // to the verifier.
                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.getOrderId());
            }
        }
        // The kept purchases are the coroutine's result, returned through the Object return type
        // despite the Unit in the declared function type.
        return purchases;
    }
}
