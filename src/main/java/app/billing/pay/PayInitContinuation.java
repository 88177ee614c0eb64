package app.billing.pay;

import errors.ErrorReporter;

import dj.g_2;
import dj.i0_2;
import dj.y0;

import si.p;

import billing.NativeAdViewFactory;

import billing.pay.BillingPayManagerProxy;

import app.billing.log.ProcessGuard;

import strings.StringDecoder;

@li.e(c = "com.billing.pay.BillingPayManagerProxy$init$7", f = "BillingPayManagerProxy.kt", l = {173}, m = "invokeSuspend")
public final class PayInitContinuation extends li.i implements p {
    public final BillingPayManagerProxy manager;

    public int label;
    public Object scope;

    public PayInitContinuation(BillingPayManagerProxy BillingPayManagerProxy, ji.d<? super PayInitContinuation> dVar) {
        this.manager = BillingPayManagerProxy;
        super(2, (ji.d) dVar);
    }

    @Override
    public final ji.d<fi.y> create(Object obj, ji.d<?> dVar) {
        PayInitContinuation continuation = new PayInitContinuation(this.manager, (ji.d) dVar);
        continuation.scope = obj;
        return (ji.d<fi.y>) (ji.d) continuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PayInitContinuation continuation = new PayInitContinuation(this.manager, (ji.d) obj2);
        continuation.scope = (i0_2) obj;
        return continuation.invokeSuspend(fi.y.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ki.a_2 coroutine_suspended = ki.a_2.COROUTINE_SUSPENDED;
        i0_2 launchScope;
        switch (this.label) {
            case 0:
                NativeAdViewFactory.unwrapOrThrow(result);
                i0_2 i0Var = (i0_2) this.scope;
                BillingPayClient billingPayClient = this.manager.billingClient;
                if (billingPayClient != null) {
                    this.scope = i0Var;
                    this.label = 1;
                    if (BillingPayClient.startConnection$default(billingPayClient, 0L, 0L, 0.0d, this, 7) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    launchScope = i0Var;
                    break;
                } else {
                    ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
            case 1:
                launchScope = (i0_2) this.scope;
                NativeAdViewFactory.unwrapOrThrow(result);
                break;
            default:
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                StringTable.codec.getClass();
                throw new IllegalStateException(StringDecoder.decode(bArr, bArr2));
        }
        ProcessGuard.getLogger().log(StringTable.lookupText(new byte[]{}, new byte[]{}));
        this.manager.initialize();
        g_2.b(launchScope, y0.a, null, new PurchaseFlowContinuation(this.manager, null), 2);
        return fi.y.a;
    }
}
