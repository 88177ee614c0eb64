/*
 * Connects the billing client and then starts purchase handling. The coroutine body calls
 * startConnection, which may suspend. After it completes, the body logs a line, calls the
 * manager's initialize and launches a PurchaseFlowContinuation on the default dispatcher in the
 * same scope. The scope given to create or invoke is kept in the scope field across the
 * suspension, and label tells a first run (0) from a resumption after the connection (1).
 */
package app.billing.pay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineStart;

import errors.ErrorReporter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import billing.pay.BillingPayManagerProxy;

import app.billing.log.ProcessGuard;

import strings.StringDecoder;

@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7", f = "BillingPayManagerProxy.kt", l = {173}, m = "invokeSuspend")
public final class PayInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayManagerProxy manager;

    // Resume point: 0 before startConnection and 1 after it. Any other value reaches the default
    // branch, which throws IllegalStateException.
    public int label;
    public Object scope;

    public PayInitContinuation(BillingPayManagerProxy BillingPayManagerProxy, Continuation<? super PayInitContinuation> dVar) {
        super(2, (Continuation) dVar);
        this.manager = BillingPayManagerProxy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // Builds a fresh instance that shares the manager, so each start has its own label and
        // scope.
        PayInitContinuation continuation = new PayInitContinuation(this.manager, (Continuation) dVar);
        continuation.scope = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the initial result, and obj2 becomes the continuation
        // resumed on completion.
        PayInitContinuation continuation = new PayInitContinuation(this.manager, (Continuation) obj2);
        continuation.scope = (CoroutineScope) obj;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope launchScope;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope i0Var = (CoroutineScope) this.scope;
                BillingPayClient billingPayClient = this.manager.billingClient;
                if (billingPayClient != null) {
                    // The scope is stored before suspending because locals are lost when
                    // invokeSuspend returns COROUTINE_SUSPENDED. Case 1 reads it back from this
                    // field.
                    this.scope = i0Var;
                    this.label = 1;
                    // The $default helper gets mask 7, so the three numeric parameters take their
                    // declared defaults rather than the zeros written here.
                    if (BillingPayClient.startConnection$default(billingPayClient, 0L, 0L, 0.0d, this, 7) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    launchScope = i0Var;
                    break;
                } else {
                    // If throwUninitialized returns, throw null still ends the call with a
                    // NullPointerException.
                    ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
            case 1:
                launchScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                break;
            default:
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                StringTable.codec.getClass();
                throw new IllegalStateException(StringDecoder.decode(bArr, bArr2));
        }
        // The log line and initialize run only after startConnection has completed without
        // failure, on both the direct path and the resumed path.
        ProcessGuard.getLogger().log(StringTable.lookupText(new byte[]{}, new byte[]{}));
        this.manager.initialize();
        // Launching in launchScope makes the purchase collector a child of that scope, so
        // cancelling the scope also stops collection.
        BuildersKt.launch(launchScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PurchaseFlowContinuation(this.manager, null));
        return Unit.INSTANCE;
    }
}
