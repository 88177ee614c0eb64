package app.billing.pay;

import dj.i0_2;

import fi.y;

import gi.q;
import gi.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import si.p;

import app.billing.log.ProcessGuard;
import p8.StringDecoder;

import billing.e0;

@li.e(c = "", f = "BillingPayClient.kt", l = {377, 378}, m = "invokeSuspend")
public final class FetchPurchases extends li.i implements p {
    public Object inAppPurchases;
    public Object subsPurchases;
    public Object pendingPurchases;
    public Object collectedPurchases;
    public int label;
    public final BillingPayClient client;

    public FetchPurchases(BillingPayClient billingClient, ji.d<? super FetchPurchases> completion) {
        super(2, (ji.d) completion);
        this.client = billingClient;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new FetchPurchases(client, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchPurchases) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        List purchases;
        List allPurchases;
        fetch: {
            BillingPayClient payClient;
            List target;
            // label: 0 = start, 1 = after the first query, 2 = after the second query
            switch (label) {
                case 0:
                    e0.c($result);
                    if (!client.billingClient.a()) {
                        return s.b;
                    }
                    purchases = new ArrayList<>();
                    payClient = client;
                    this.inAppPurchases = purchases;
                    this.subsPurchases = payClient;
                    pendingPurchases = purchases;
                    collectedPurchases = purchases;
                    label = 1;
                    $result = BillingPayClient.queryInAppPurchases(payClient, this);
                    if ($result == suspended) {
                        return suspended;
                    }
                    target = purchases;
                    allPurchases = target;
                    break;
                case 1:
                    target = (List) collectedPurchases;
                    purchases = (List) pendingPurchases;
                    payClient = (BillingPayClient) this.subsPurchases;
                    allPurchases = (List) this.inAppPurchases;
                    e0.c($result);
                    break;
                case 2:
                    purchases = (List) this.subsPurchases;
                    allPurchases = (List) this.inAppPurchases;
                    e0.c($result);
                    break fetch;
                default:
                    byte[] stateBytes = {};
                    BillingLog.INSTANCE.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});
                    throw new IllegalStateException(message);
            }
            target.addAll((Collection) $result);
            this.inAppPurchases = allPurchases;
            this.subsPurchases = purchases;
            pendingPurchases = null;
            collectedPurchases = null;
            label = 2;
            $result = BillingPayClient.querySubsPurchases(payClient, this);
            if ($result == suspended) {
                return suspended;
            }
        }
        purchases.addAll((Collection) $result);

        t3.Logger purchaseLog = ProcessGuard.getLogger();
        byte[] logBytes = {};
        BillingLog.INSTANCE.getClass();
        purchaseLog.info(StringDecoder.decode(logBytes, new byte[]{}));
        return q.K(allPurchases);
    }
}
