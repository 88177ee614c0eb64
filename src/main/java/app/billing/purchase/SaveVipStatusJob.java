/*
 * Coroutine body behind launchPurchase. It builds a VipStatus from the purchase and product id,
 * writes that status as one delimited string under a decoded key, and returns it. currentState
 * parses strings of this layout by position.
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

import model.VipStatus;

import strings.StringDecoder;

import support.PrefsStore;

@DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$saveVipStatus$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveVipStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Purchase purchase;

    // Passed together with the purchase to VipStatus.Companion.fromPurchase.
    public final String productId;

    public final InternalBillingRepository repository;

    public SaveVipStatusJob(Purchase purchase, String productId, InternalBillingRepository repository, Continuation<? super SaveVipStatusJob> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
        this.productId = productId;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveVipStatusJob(purchase, productId, repository, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SaveVipStatusJob(purchase, productId, repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Purchase purchase = this.purchase;
        String str = this.productId;
        VipStatus vipStatus = VipStatus.Companion.fromPurchase(purchase, str);
        String sku = vipStatus.sku;
        // Writes seven fields in the order currentState reads them, each followed by a separator.
        // expiryTime becomes its decimal text so that toLongOrNull restores it, and a null field
        // becomes the text null through string concatenation.
        String value = sku + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.orderId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.purchaseToken
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.purchaseState
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.expiryTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.accountId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipStatus.packageName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        Context context = repository.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        PrefsStore.put(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        // Returned so the caller gets the status without reading it back from preferences.
        return vipStatus;
    }
}
