/*
 * Acknowledges a completed Play Billing purchase inside a coroutine and returns a Boolean. It
 * returns FALSE unless the purchase state is 1 and the BillingClient is ready, and returns TRUE at
 * once if the purchase is already acknowledged. Otherwise it asks the purchase store for a code on
 * the IO dispatcher through PurchaseStateLookup, and only a code of 2 leads to the acknowledge
 * call. The listener's BillingResult comes back through a CompletableDeferred, and a non-zero
 * response code is logged. After the lookup, the store's verifyProcess runs on both the skip path
 * and the acknowledge path, while label carries progress across the two suspension points.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.billing.log.ProcessGuard;
import billing.pay.BillingPayManagerProxy;
import strings.StringDecoder;
import kotlinx.coroutines.CompletableDeferred;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import billing.BillingResultEmitter;
import kotlin.ResultKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import logging.Logger;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {620, 635}, m = "invokeSuspend")
public final class AcknowledgePurchase extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the coroutine state machine: it is set before each suspending call so that
    // the next invokeSuspend enters the matching case.
    public int label;
    public final Purchase purchase;
    public final BillingPayClient client;

    // Captures the purchase and the client whose billingClient does the work; completion is the
    // continuation that receives the final Boolean.
    public AcknowledgePurchase(Purchase purchase, BillingPayClient billingClient, Continuation<? super AcknowledgePurchase> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
        client = billingClient;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AcknowledgePurchase(purchase, client, (Continuation) completion);
    }

    // Each invoke builds a fresh instance through create and runs it from label 0 with Unit as the
    // first result, so no half-finished state is reused.
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((AcknowledgePurchase) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stays true only if the acknowledge call reports response code 0 (OK).
        boolean acknowledged = true;

        Object billingResult;
        acknowledge: {
            Object result;
            // label: 0 = start, 1 = after the purchase state lookup, 2 = after the acknowledge call
            switch (label) {
                case 0:
                    // On a fresh start $result is Unit; throwOnFailure rethrows if the coroutine
                    // was started or resumed with a failure.
                    ResultKt.throwOnFailure($result);
                    // Purchase state 1 is PURCHASED in Play Billing. On these three early exits
                    // nothing is logged and verifyProcess is not called.
                    if (purchase.getPurchaseState() != 1) {
                        return Boolean.FALSE;
                    } else if (purchase.isAcknowledged()) {
                        return Boolean.TRUE;
                    } else if (!client.billingClient.isReady()) {
                        return Boolean.FALSE;
                    } else {
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();

                        PurchaseStateLookup lookupBlock = new PurchaseStateLookup(purchase, null);
                        label = 1;
                        // withContext runs the store lookup on the IO dispatcher. If it suspends,
                        // this returns COROUTINE_SUSPENDED and is re-entered later with label 1
                        // and the code in $result.
                        Object lookup = BuildersKt.withContext(dispatcher, lookupBlock, this);

                        if (lookup == suspended) {
                            return suspended;
                        } else {
                            result = lookup;
                            break;
                        }
                    }
                case 1:
                    ResultKt.throwOnFailure($result);
                    result = $result;
                    break;
                case 2:
                    ResultKt.throwOnFailure($result);
                    billingResult = $result;
                    break acknowledge;
                // Any other label means a resume in a state this machine never sets, so it throws
                // rather than repeat a step.
                default:
                    byte[] stateBytes = {};
                    StringTable.codec.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});

                    throw new IllegalStateException(message);
            }

            // The lookup's boxed number decides the path. A code of 2 goes on to acknowledge; any
            // other value, for example 0 or 1, still runs verifyProcess and reports FALSE.
            if (((Number) result).intValue() != 2) {
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy.Holder.INSTANCE.getPurchaseStore().verifyProcess(purchase);
                return Boolean.FALSE;
            }
            String purchaseToken = purchase.getPurchaseToken();
            // A null token aborts with IllegalArgumentException before any params are built or any
            // call is made.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            byte[] tokenBytes = {};
            StringTable.codec.getClass();
            StringDecoder.decode(tokenBytes, new byte[]{});

            BillingClient flowLauncher = client.billingClient;
            // Set before the call so that a resume after await lands in case 2 with the
            // BillingResult in $result.
            label = 2;

            // The deferred is handed only to the emitter that serves as the acknowledge listener.
            // await suspends until the deferred is completed, or returns the value directly if it
            // is already done.
            CompletableDeferred acknowledgeResult = CompletableDeferredKt.CompletableDeferred((Job) null);
            flowLauncher.acknowledgePurchase(acknowledgeParams, new BillingResultEmitter(acknowledgeResult));

            billingResult = acknowledgeResult.await(this);
            if (billingResult == suspended) {
                return suspended;
            }
        }

        BillingResult ackResult = (BillingResult) billingResult;
        // Response code 0 is OK. Any other code, for example 6, turns the flag false and triggers
        // the log below.
        if (ackResult.getResponseCode() != 0) {
            acknowledged = false;
        }
        if (!acknowledged) {
            Logger purchaseLog = ProcessGuard.getLogger();
            byte[] failureBytes = {};
            StringTable.codec.getClass();
            // The log line joins a decoded prefix, the numeric response code, a decoded separator
            // and the library's debug message.
            purchaseLog.log(StringDecoder.decode(failureBytes, new byte[]{}) + ackResult.getResponseCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ackResult.getDebugMessage());
        }
        BillingPayManagerProxy.Companion.getClass();
        // Runs whether or not the acknowledge call succeeded, so the store sees every purchase
        // that reached the lookup.
        BillingPayManagerProxy.Holder.INSTANCE.getPurchaseStore().verifyProcess(purchase);
        return acknowledged;
    }
}
