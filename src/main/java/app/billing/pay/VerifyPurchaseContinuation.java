/*
 * Decides on the IO dispatcher whether the VIP manager's current purchase passes the proxy's
 * PurchaseVerifier. It returns a Boolean that PurchaseCollector uses to keep or clear purchases.
 * The body never suspends, so it has no resume points and finishes in one pass.
 */
package app.billing.pay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.vip.VipManager;

import billing.pay.BillingPayManagerProxy;

import hooks.PurchaseVerifier;

import model.VipStatus;

@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1$3$1", f = "BillingPayManagerProxy.kt", l = {}, m = "invokeSuspend")
public final class VerifyPurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayManagerProxy proxy;
    public final VipManager vipManager;

    public VerifyPurchaseContinuation(VipManager manager, BillingPayManagerProxy BillingPayManagerProxy, Continuation<? super VerifyPurchaseContinuation> dVar) {
        super(2, (Continuation) dVar);
        this.vipManager = manager;
        this.proxy = BillingPayManagerProxy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new VerifyPurchaseContinuation(this.vipManager, this.proxy, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new VerifyPurchaseContinuation(this.vipManager, this.proxy, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // A missing current purchase counts as unverified.
            VipStatus vipStatus = this.vipManager.currentPurchase;
            if (vipStatus == null) {
                return false;
            }
            PurchaseVerifier verifier = this.proxy.callback;
            // callback is read again here. If it has become null since PurchaseCollector checked
            // it, or verifyPurchase returns null, the answer is false.
            Boolean verifyPurchaseLocal = verifier != null ? verifier.verifyPurchase(vipStatus) : null;
            return Boolean.valueOf(verifyPurchaseLocal != null ? verifyPurchaseLocal : false);
        } catch (Exception unused) {
            return false;
        }
    }
}
