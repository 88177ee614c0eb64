package app.billing.pay;

import ji.Continuation;

import li.ContinuationImpl;
import li.DebugMetadata;

@DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {468, 489, 506, 515, 521, 529, 542}, m = "queryInAppPurchase")
public final class QueryInAppPurchaseContinuation extends ContinuationImpl {
    public final BillingPayClient client;
    public int label;
    public Object result;
    public Object savedCallback;
    public Object savedList;
    public Object savedResult;
    public Object savedState;
    public Object savedSubscription;

    public QueryInAppPurchaseContinuation(BillingPayClient billingPayClient, Continuation<? super QueryInAppPurchaseContinuation> continuation) {
        super((Continuation) continuation);
        this.client = billingPayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingPayClient.reconcilePurchases(this.client, this);
    }
}
