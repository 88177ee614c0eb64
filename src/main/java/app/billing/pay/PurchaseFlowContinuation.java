/*
 * Collects the billing client's purchase flow for as long as this coroutine runs. The body drops
 * null elements and hands every remaining one to a new PurchaseCollector, which handles each
 * record in turn. The coroutine completes only when the flow completes or fails. label is 0 on the
 * first run and 1 when collection ends after a suspension.
 */
package app.billing.pay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import errors.ErrorReporter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import billing.pay.BillingPayManagerProxy;

import strings.StringDecoder;

@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1", f = "BillingPayManagerProxy.kt", l = {179}, m = "invokeSuspend")
public final class PurchaseFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayManagerProxy proxy;
    public int label;

    public PurchaseFlowContinuation(BillingPayManagerProxy BillingPayManagerProxy, Continuation<? super PurchaseFlowContinuation> dVar) {
        super(2, (Continuation) dVar);
        this.proxy = BillingPayManagerProxy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // The scope argument is ignored, and only the proxy is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new PurchaseFlowContinuation(this.proxy, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the initial result, and obj2 becomes the continuation
        // resumed on completion.
        return new PurchaseFlowContinuation(this.proxy, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BillingPayManagerProxy billingPayManagerProxy = this.proxy;
                BillingPayClient billingPayClient = billingPayManagerProxy.billingClient;
                if (billingPayClient != null) {
                    Flow eVar = billingPayClient.purchaseFlow;
                    // One collector per run, sharing the proxy, so each record is handled with the
                    // proxy's fields as they are at that moment.
                    PurchaseCollector<Object> dVar = new PurchaseCollector<Object>(billingPayManagerProxy);
                    this.label = 1;
                    // collect returns only after the flow ends, so this coroutine stays active
                    // while purchases can still arrive. A flow failure either propagates directly
                    // or is rethrown by throwOnFailure in case 1.
                    return FlowKt.filterNotNull(eVar).collect(dVar, this) == coroutine_suspended ? coroutine_suspended : Unit.INSTANCE;
                }
                // Without a billing client, collection cannot start and the call throws.
                ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                throw null;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                StringTable.codec.getClass();
                throw new IllegalStateException(StringDecoder.decode(bArr, bArr2));
        }
    }
}
