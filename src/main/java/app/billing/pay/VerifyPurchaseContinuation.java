package app.billing.pay;

import si.p;

import billing.NativeAdViewFactory;

import app.vip.VipManager;

import billing.pay.BillingPayManagerProxy;

import listener.PurchaseVerifier;

import model.VipStatus;

@li.e(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1$3$1", f = "BillingPayManagerProxy.kt", l = {}, m = "invokeSuspend")
public final class VerifyPurchaseContinuation extends li.i implements p {
    public final BillingPayManagerProxy proxy;
    public final VipManager vipManager;

    public VerifyPurchaseContinuation(VipManager manager, BillingPayManagerProxy BillingPayManagerProxy, ji.d<? super VerifyPurchaseContinuation> dVar) {
        this.vipManager = manager;
        this.proxy = BillingPayManagerProxy;
        super(2, (ji.d) dVar);
    }

    @Override
    public final ji.d<fi.y> create(Object obj, ji.d<?> dVar) {
        return (ji.d<fi.y>) (ji.d) new VerifyPurchaseContinuation(this.vipManager, this.proxy, (ji.d) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new VerifyPurchaseContinuation(this.vipManager, this.proxy, (ji.d) obj2).invokeSuspend(fi.y.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ki.a_2 coroutine_suspended = ki.a_2.COROUTINE_SUSPENDED;
        NativeAdViewFactory.unwrapOrThrow(result);
        try {
            VipStatus vipStatus = this.vipManager.currentPurchase;
            if (vipStatus == null) {
                return false;
            }
            PurchaseVerifier verifier = this.proxy.callback;
            Boolean verifyPurchaseLocal = verifier != null ? verifier.verifyPurchase(vipStatus) : null;
            return Boolean.valueOf(verifyPurchaseLocal != null ? verifyPurchaseLocal : false);
        } catch (Exception unused) {
            return false;
        }
    }
}
