/*
 * Keeps the state of BillingPayClient.refreshPurchases across suspensions: label tracks the resume
 * point, result receives the resumed value, and L$0 to L$4 hold locals that must outlive each
 * pause.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {388, 408, 424, 433, 437, 445}, m = "querySubPurchase")
public final class QuerySubPurchaseContinuation extends ContinuationImpl {
    public final BillingPayClient client;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;

    public QuerySubPurchaseContinuation(BillingPayClient billingPayClient, Continuation<? super QuerySubPurchaseContinuation> continuation) {
        super((Continuation) continuation);
        this.client = billingPayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, letting refreshPurchases reuse this continuation instead of
        // treating it as a new caller's.
        this.label |= Integer.MIN_VALUE;
        return BillingPayClient.refreshPurchases(this.client, this);
    }
}
