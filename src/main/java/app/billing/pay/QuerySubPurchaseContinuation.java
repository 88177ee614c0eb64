package app.billing.pay;

import ji.Continuation;

import li.ContinuationImpl;
import li.DebugMetadata;

@DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {388, 408, 424, 433, 437, 445}, m = "querySubPurchase")
public final class QuerySubPurchaseContinuation extends ContinuationImpl {
    public final BillingPayClient client;
    public int label;
    public Object result;
    public Object savedCallback;
    public Object savedList;
    public Object savedResult;
    public Object savedState;
    public Object savedSubscription;

    public QuerySubPurchaseContinuation(BillingPayClient billingPayClient, Continuation<? super QuerySubPurchaseContinuation> continuation) {
        super((Continuation) continuation);
        this.client = billingPayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingPayClient.processPurchases(this.client, this);
    }
}
