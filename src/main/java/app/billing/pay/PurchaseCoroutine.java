/*
 * Suspendable block that starts a billing flow through the billing manager singleton for one
 * activity, order id, token and listener, and then finishes with Unit. The captured values are
 * final fields copied into every new instance by create and invoke, so a restarted block launches
 * the same purchase. The only suspension point is launchBillingFlow. Label 1 is set before it, so
 * a resume goes to case 1, which only rethrows a failure carried by the result.
 */
package app.billing.pay;

import android.app.Activity;
import kotlin.ResultKt;
import billing.pay.BillingPayManagerProxy;
import purchase.PurchaseListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

@DebugMetadata(c = "", f = "BillingPayBadge.kt", l = {53},
        m = "invokeSuspend"
)
public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Activity activity;
    public final String orderId;
    public final String token;
    // Handed straight to launchBillingFlow; this class never calls the listener itself.
    public final PurchaseListener callback;

    public PurchaseCoroutine(Activity activity, String orderId, String token, PurchaseListener callback, Continuation<? super PurchaseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.orderId = orderId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PurchaseCoroutine(this.activity, this.orderId, this.token, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return (new PurchaseCoroutine(this.activity, this.orderId, this.token, this.callback, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy manager = BillingPayManagerProxy.Holder.INSTANCE;
                // Fields are copied into locals before the label changes, and the whole set goes
                // into a single call.
                Activity currentActivity = this.activity;
                String currentOrderId = this.orderId;
                String currentToken = this.token;
                PurchaseListener currentCallback = this.callback;
                this.label = 1;
                // The manager receives this object as its continuation, so it can resume the block
                // through invokeSuspend with label 1.
                Object outcome = manager.launchBillingFlow(currentActivity, currentOrderId, currentToken, currentCallback, this);
                if (outcome == suspended) {
                    return suspended;
                }
                // When the call completes without suspending, its value is discarded and the block
                // ends here.
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            // Reached only if label holds a value other than 0 or 1, which the normal flow never
            // sets.
            default:
                byte[] bytes = {};
                StringTable.codec.getClass();
                String message = StringDecoder.decode(bytes, new byte[]{});
                throw new IllegalStateException(message);
        }
    }
}
