package app.billing.pay;

import com.android.billingclient.api.Purchase;

import dj.i0_2;

import fi.y;

import billing.pay.BillingPayManagerProxy;

import si.p;

import billing.e0;

@li.e(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class ConsumeStateLookup extends li.i implements p {

    public final Purchase purchase;

    public ConsumeStateLookup(Purchase purchase, ji.d<? super ConsumeStateLookup> completion) {
        super(2, (ji.d) completion);
        this.purchase = purchase;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new ConsumeStateLookup(purchase, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ConsumeStateLookup) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        e0.c($result);
        BillingPayManagerProxy.companion.getClass();
        int purchaseState = BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().getPurchaseState(purchase);
        return purchaseState;
    }
}
