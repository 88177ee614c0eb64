/*
 * Consumes a purchased item through Play Billing inside a coroutine and returns a Boolean that is
 * true only on response code 0. It stops with FALSE if the purchase state is not 1 or the client
 * is not ready. It then asks the purchase store for a code on the IO dispatcher through
 * ConsumeStateLookup, and calls consumeAsync only when that code is 2. The consume result arrives
 * as a ProductResult through a CompletableDeferred, failures are logged, and verifyProcess runs
 * after any completed lookup. The label field records which of the two suspensions is pending.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import app.billing.log.ProcessGuard;
import billing.pay.BillingPayManagerProxy;
import strings.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import billing.ProductResult;
import billing.ProductResultEmitter;
import kotlin.ResultKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import logging.Logger;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$consumePurchase$2", f = "BillingPayClient.kt", l = {659, 673}, m = "invokeSuspend")
public final class ConsumePurchase extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 1 while the store lookup is pending, 2 while the consume call is pending.
    public int label;
    public final Purchase purchase;

    public final BillingPayClient client;

    // Holds the purchase to consume and the client that owns the BillingClient used for
    // consumeAsync.
    public ConsumePurchase(Purchase purchase, BillingPayClient client, Continuation<? super ConsumePurchase> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
        this.client = client;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConsumePurchase(purchase, client, (Continuation) completion);
    }

    // Each invoke starts a new instance at label 0 with Unit as the initial result.
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ConsumePurchase) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object consumeResult;
        consume: {
            Object lookup;
            // label: 0 = start, 1 = after the purchase state lookup, 2 = after the consume call
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    // Unlike the acknowledge path there is no already-acknowledged shortcut; only
                    // a purchased state and a ready client let it continue.
                    if (purchase.getPurchaseState() != 1) {
                        return Boolean.FALSE;
                    }
                    if (!client.billingClient.isReady()) {
                        return Boolean.FALSE;
                    }

                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    ConsumeStateLookup lookupBlock = new ConsumeStateLookup(purchase, null);
                    label = 1;
                    // Suspends for the lookup on the IO dispatcher. On resume, case 1 takes the
                    // code from $result.
                    lookup = BuildersKt.withContext(dispatcher, lookupBlock, this);

                    if (lookup == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    lookup = $result;
                    break;
                case 2:
                    ResultKt.throwOnFailure($result);
                    consumeResult = $result;
                    break consume;
                // A label outside 0 to 2 cannot arise from this method's own steps, so it throws
                // IllegalStateException.
                default:
                    byte[] stateBytes = {};
                    StringTable.codec.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});
                    throw new IllegalStateException(message);
            }

            // Only code 2 consumes. Any other code reports FALSE after verifyProcess, without
            // calling the billing library.
            if (((Number) lookup).intValue() != 2) {
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy.Holder.INSTANCE.getPurchaseStore().verifyProcess(purchase);
                return Boolean.FALSE;
            }

            String purchaseToken = purchase.getPurchaseToken();
            // A purchase without a token cannot be consumed, so this throws
            // IllegalArgumentException instead of returning FALSE.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            byte[] tokenBytes = {};
            StringTable.codec.getClass();
            StringDecoder.decode(tokenBytes, new byte[]{});

            BillingClient flowLauncher = client.billingClient;
            // Set before the call so that a suspended await resumes in case 2 with the
            // ProductResult.
            label = 2;
            // The emitter passed as the consume listener is the only holder of this deferred, so
            // the consume result reaches await through it.
            CompletableDeferred consumePurchaseResult = CompletableDeferredKt.CompletableDeferred((Job) null);
            flowLauncher.consumeAsync(consumeParams, new ProductResultEmitter(consumePurchaseResult));

            consumeResult = consumePurchaseResult.await(this);
            if (consumeResult == suspended) {
                return suspended;
            }
        }

        ProductResult consumed = (ProductResult) consumeResult;
        boolean consumedOk;
        // Response code 0 is OK. Only billingResult is read from the ProductResult, and any other
        // code, for example 8, yields false.
        if (consumed.billingResult.getResponseCode() == 0) {
            consumedOk = true;
        } else {
            consumedOk = false;
        }
        if (!consumedOk) {
            Logger purchaseLog = ProcessGuard.getLogger();
            byte[] failureBytes = {};
            StringTable.codec.getClass();
            String prefix = StringDecoder.decode(failureBytes, new byte[]{});
            BillingResult billingResult = consumed.billingResult;
            // Logs the decoded prefix, the response code, a decoded separator and the debug
            // message, so the failure reason is kept.
            purchaseLog.log(prefix + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + billingResult.getDebugMessage());
        }
        BillingPayManagerProxy.Companion.getClass();
        // Runs after both success and failure, mirroring the skip path above.
        BillingPayManagerProxy.Holder.INSTANCE.getPurchaseStore().verifyProcess(purchase);
        return consumedOk;
    }
}
