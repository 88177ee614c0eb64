/*
 * Suspends until the Play billing client finishes connecting, acting as the coroutine body that
 * starts that connection for a given reason code. invokeSuspend is a two-state machine. On first
 * entry (resumeState 0) it returns null at once if the client is already ready. Otherwise it
 * stores its state, hands a cancellable continuation to a BillingSetupListener and calls
 * startConnection. The listener resumes that continuation with the BillingResult, or with null on
 * disconnect, and that value becomes this coroutine's result.
 */
package app.billing.pay;

import app.billing.log.ProcessGuard;

import com.android.billingclient.api.BillingClient;

import strings.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = 687, m = "invokeSuspend")
public final class BillingConnectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingPayClient client;
    /**
     * Only logged here and passed on to the setup listener, which logs it again from its
     * callbacks.
     */
    public final int reason;
    public Object savedClient;
    public int retryCode;
    /**
     * 0 before the first run and 1 once the connection callback is registered; any other value
     * reaches the IllegalStateException below.
     */
    public int resumeState;

    public BillingConnectCoroutine(BillingPayClient client, int i, Continuation<? super BillingConnectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.client = client;
        this.reason = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BillingConnectCoroutine(this.client, this.reason, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create, so the state fields of one run are
        // never shared with another launch.
        return ((BillingConnectCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.resumeState;
        int errorCode = 1;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            BillingPayClient billingPayClient = (BillingPayClient) this.savedClient;
            // On resume, obj is the value the listener passed to the continuation; a failure
            // result such as a cancellation is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Nothing to do when the billing client is already connected.
            if (this.client.billingClient.isReady()) {
                return null;
            }
            int i2 = this.reason;
            BillingPayClient billingPayClient = this.client;
            this.savedClient = billingPayClient;
            this.retryCode = i2;
            // The state is set before the listener is registered, so a resume that arrives at any
            // point afterwards re-enters in state 1.
            this.resumeState = 1;
            // Resume mode 1 is the cancellable mode; initCancellability links the continuation to
            // the calling job, so cancelling that job cancels the wait.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
            cancellableContinuation.initCancellability();
            ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
            BillingClient billingClient = billingPayClient.billingClient;
            BillingSetupListener listener = new BillingSetupListener(cancellableContinuation, i2);
            billingClient.startConnection(listener);
            // getResult gives COROUTINE_SUSPENDED while the listener has not resumed yet; if the
            // callback already ran, it returns the BillingResult directly and no suspension
            // happens.
            obj = cancellableContinuation.getResult();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return obj;
    }
}
