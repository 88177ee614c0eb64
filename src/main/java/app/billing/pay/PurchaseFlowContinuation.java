package app.billing.pay;

import errors.ErrorReporter;

import gj.g0;

import si.p;

import billing.NativeAdViewFactory;

import billing.pay.BillingPayManagerProxy;

import strings.StringDecoder;

@li.e(c = "com.billing.pay.BillingPayManagerProxy$init$7$1", f = "BillingPayManagerProxy.kt", l = {179}, m = "invokeSuspend")
public final class PurchaseFlowContinuation extends li.i implements p {
    public final BillingPayManagerProxy proxy;
    public int label;

    public PurchaseFlowContinuation(BillingPayManagerProxy BillingPayManagerProxy, ji.d<? super PurchaseFlowContinuation> dVar) {
        this.proxy = BillingPayManagerProxy;
        super(2, (ji.d) dVar);
    }

    @Override
    public final ji.d<fi.y> create(Object obj, ji.d<?> dVar) {
        return (ji.d<fi.y>) (ji.d) new PurchaseFlowContinuation(this.proxy, (ji.d) dVar);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new PurchaseFlowContinuation(this.proxy, (ji.d) obj2).invokeSuspend(fi.y.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ki.a_2 coroutine_suspended = ki.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                NativeAdViewFactory.unwrapOrThrow(result);
                BillingPayManagerProxy billingPayManagerProxy = this.proxy;
                BillingPayClient billingPayClient = billingPayManagerProxy.billingClient;
                if (billingPayClient != null) {
                    gj.e eVar = billingPayClient.purchaseFlow;
                    PurchaseCollector<Object> dVar = new PurchaseCollector<Object>(billingPayManagerProxy);
                    this.label = 1;
                    return eVar.collect(new g0<>(dVar), this) == coroutine_suspended ? coroutine_suspended : fi.y.a;
                }
                ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                throw null;
            case 1:
                NativeAdViewFactory.unwrapOrThrow(result);
                return fi.y.a;
            default:
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                StringTable.codec.getClass();
                throw new IllegalStateException(StringDecoder.decode(bArr, bArr2));
        }
    }
}
