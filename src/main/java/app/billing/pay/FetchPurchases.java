/*
 * Gathers purchases from two client queries into one list and returns a read-only copy. If the
 * BillingClient is not ready it returns an empty list without querying. Otherwise it awaits
 * refreshProductPurchases and appends the result, then awaits refreshPurchases and appends that
 * too. Because each call may suspend, the working list and the client are parked in the four
 * Object fields between steps, and label records which query is pending.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.billing.log.ProcessGuard;
import strings.StringDecoder;

import kotlin.ResultKt;

import logging.Logger;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {377, 378}, m = "invokeSuspend")
public final class FetchPurchases extends SuspendLambda implements Function2<Object, Object, Object> {
    // Despite their names, these four fields are save slots across suspension. Before the first
    // query, three of them hold the working list and subsPurchases holds the client. Before the
    // second query, inAppPurchases and subsPurchases hold the list and the other two are null.
    public Object inAppPurchases;
    public Object subsPurchases;
    public Object pendingPurchases;
    public Object collectedPurchases;
    public int label;
    public final BillingPayClient client;

    public FetchPurchases(BillingPayClient billingClient, Continuation<? super FetchPurchases> completion) {
        super(2, (Continuation) completion);
        this.client = billingClient;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchPurchases(client, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchPurchases) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        List purchases;
        List allPurchases;
        fetch: {
            BillingPayClient payClient;
            List target;
            // label: 0 = start, 1 = after the first query, 2 = after the second query
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    if (!client.billingClient.isReady()) {
                        // Not ready means no query is made, and the shared empty list is returned.
                        return EmptyList.INSTANCE;
                    }
                    // One ArrayList is used as purchases, target and allPurchases, so both addAll
                    // calls fill the same list.
                    purchases = new ArrayList<>();
                    payClient = client;
                    this.inAppPurchases = purchases;
                    this.subsPurchases = payClient;
                    pendingPurchases = purchases;
                    collectedPurchases = purchases;
                    label = 1;
                    // First query. If it suspends, the method re-enters at case 1 with that
                    // query's collection in $result.
                    $result = BillingPayClient.refreshProductPurchases(payClient, this);
                    if ($result == suspended) {
                        return suspended;
                    }
                    target = purchases;
                    allPurchases = target;
                    break;
                case 1:
                    // Restores the locals from the fields saved before the first suspension; all
                    // three lists are the same object.
                    target = (List) collectedPurchases;
                    purchases = (List) pendingPurchases;
                    payClient = (BillingPayClient) this.subsPurchases;
                    allPurchases = (List) this.inAppPurchases;
                    ResultKt.throwOnFailure($result);
                    break;
                case 2:
                    purchases = (List) this.subsPurchases;
                    allPurchases = (List) this.inAppPurchases;
                    ResultKt.throwOnFailure($result);
                    break fetch;
                default:
                    byte[] stateBytes = {};
                    StringTable.codec.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});
                    throw new IllegalStateException(message);
            }
            // Appends the first query's items. For example, 2 items here plus 1 from the second
            // query give a 3-element result, in that order.
            target.addAll((Collection) $result);
            this.inAppPurchases = allPurchases;
            this.subsPurchases = purchases;
            // Cleared because case 2 restores only from inAppPurchases and subsPurchases.
            pendingPurchases = null;
            collectedPurchases = null;
            label = 2;
            $result = BillingPayClient.refreshPurchases(payClient, this);
            if ($result == suspended) {
                return suspended;
            }
        }
        // Adds the second query's items to the same list that allPurchases refers to.
        purchases.addAll((Collection) $result);

        Logger purchaseLog = ProcessGuard.getLogger();
        byte[] logBytes = {};
        StringTable.codec.getClass();
        purchaseLog.info(StringDecoder.decode(logBytes, new byte[]{}));
        // toList returns a separate list, so callers do not share the mutable working ArrayList.
        return CollectionsKt.toList(allPurchases);
    }
}
