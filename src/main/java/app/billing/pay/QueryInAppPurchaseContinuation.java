/*
 * Holds the suspended state of BillingPayClient.refreshProductPurchases. label records which
 * suspension point to continue from, result carries the value it is resumed with, and the L$
 * fields keep its local values between suspensions.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {468, 489, 506, 515, 521, 529, 542}, m = "queryInAppPurchase")
public final class QueryInAppPurchaseContinuation extends ContinuationImpl {
    public final BillingPayClient client;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;

    public QueryInAppPurchaseContinuation(BillingPayClient billingPayClient, Continuation<? super QueryInAppPurchaseContinuation> continuation) {
        super((Continuation) continuation);
        this.client = billingPayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed, so the suspend function can
        // tell it apart from a caller's continuation and reuse it.
        this.label |= Integer.MIN_VALUE;
        return BillingPayClient.refreshProductPurchases(this.client, this);
    }
}
