package app.billing.pay;

import com.android.billingclient.api.Purchase;

import dj.i0_2;

import fi.y;

import billing.pay.BillingPayManagerProxy;

import si.p;

import billing.e0;

@li.e(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class PurchaseStateLookup extends li.i implements p {

    public final Purchase purchase;

    public PurchaseStateLookup(Purchase purchase, ji.d<? super PurchaseStateLookup> completion) {
        super(2, (ji.d) completion);
        this.purchase = purchase;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new PurchaseStateLookup(purchase, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseStateLookup) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        e0.c($result);
        BillingPayManagerProxy.companion.getClass();
        return (int) BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().getPurchaseState(purchase);
    }
}
