/*
 * Returns the purchase store's code for one purchase, boxed as the coroutine result. It runs in a
 * single step with no suspension. AcknowledgePurchase runs it on the IO dispatcher through
 * withContext and acknowledges only when the code is 2.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.android.billingclient.api.Purchase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import billing.pay.BillingPayManagerProxy;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class PurchaseStateLookup extends SuspendLambda implements Function2<Object, Object, Object> {

    // The purchase passed to resolveCode. create copies it into each new instance.
    public final Purchase purchase;

    public PurchaseStateLookup(Purchase purchase, Continuation<? super PurchaseStateLookup> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PurchaseStateLookup(purchase, (Continuation) completion);
    }

    // Each invoke creates a fresh instance and runs it with Unit as the initial result; the scope
    // argument is only cast.
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseStateLookup) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        BillingPayManagerProxy.Companion.getClass();
        // The value is cast to int and boxed, which matches the caller reading the result back as
        // a Number.
        return (int) BillingPayManagerProxy.Holder.INSTANCE.getPurchaseStore().resolveCode(purchase);
    }
}
