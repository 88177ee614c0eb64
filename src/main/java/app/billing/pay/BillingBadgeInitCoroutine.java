/*
 * Runs the billing manager singleton's debugConsumeNonPurchase step as a suspendable block and
 * completes with Unit once it finishes. The label field tracks the state: the first pass sets
 * label to 1 before the call, so if the call suspends, the next invokeSuspend treats its incoming
 * result as that call's outcome.
 */
package app.billing.pay;

import kotlin.ResultKt;
import billing.pay.BillingPayManagerProxy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

@DebugMetadata(c = "", f = "BillingPayBadge.kt", l = {64},
        m = "invokeSuspend"
)
public final class BillingBadgeInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // State of the block: 0 means not started and 1 means waiting on the manager call; any other
    // value goes to the default branch and throws IllegalStateException.
    public int label;

    public BillingBadgeInitCoroutine(Continuation<? super BillingBadgeInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Captures nothing, so each copy made here starts fresh at label 0 with only the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new BillingBadgeInitCoroutine((Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return (new BillingBadgeInitCoroutine(c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy manager = BillingPayManagerProxy.Holder.INSTANCE;
                // Set before the call because the manager may resume this same object later, and
                // the resume must land in case 1 rather than repeat the call.
                this.label = 1;
                Object outcome = manager.debugConsumeNonPurchase(this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume the result carries the manager call's outcome; a failure is rethrown
                // here instead of completing with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                byte[] bytes = {};
                StringTable.codec.getClass();
                String message = StringDecoder.decode(bytes, new byte[]{});
                throw new IllegalStateException(message);
        }
        return Unit.INSTANCE;
    }
}
