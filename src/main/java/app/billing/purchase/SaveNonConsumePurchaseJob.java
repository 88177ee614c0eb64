/*
 * Coroutine body behind recordPurchase that records a non-consumable purchase. It joins the
 * product id, order id and purchase token with decoded separators and writes the result under the
 * repository's prefixed key for that product. getProduct reads the same key back by position, and
 * ClearNonConsumePurchaseJob writes null over it.
 */
package app.billing.purchase;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

import support.PrefsStore;


@DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$saveNonConsumePurchase$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveNonConsumePurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // Billing Library purchase that supplies the order id and the token.
    public final Purchase purchase;

    // Serves both as the first stored field and as the key suffix; the purchase's own product list
    // is not consulted.
    public final String productId;

    public final InternalBillingRepository repository;

    public SaveNonConsumePurchaseJob(Purchase purchase, String productId, InternalBillingRepository repository, Continuation<? super SaveNonConsumePurchaseJob> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
        this.productId = productId;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveNonConsumePurchaseJob(purchase, productId, repository, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SaveNonConsumePurchaseJob(purchase, productId, repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Purchase purchase = this.purchase;
        String str = this.productId;
        String orderId = purchase.getOrderId();
        String purchaseToken = purchase.getPurchaseToken();
        // The order productId, orderId, token must stay fixed to match getProduct's positions 0, 1
        // and 2; a separator also follows the token.
        String value = new StringBuilder(str)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(orderId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseToken)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        InternalBillingRepository repository = this.repository;
        Context context = repository.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        // Overwrites any earlier record for the same product.
        PrefsStore.put(context, InternalBillingRepository.buildPrefKey(repository, this.productId), value);
        return Unit.INSTANCE;
    }
}
