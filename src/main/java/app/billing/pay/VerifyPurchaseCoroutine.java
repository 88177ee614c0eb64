package app.billing.pay;

import app.billing.log.ProcessGuard;

import callback.PurchaseVerifier;

import com.android.billingclient.api.Purchase;

import decoder.StringDecoder;

import dj.CoroutineScope;

import fi.Unit;

import java.util.ArrayList;
import java.util.List;

import ji.Continuation;

import ki.CoroutineSingletons;

import li.DebugMetadata;
import li.SuspendLambda;

import si.Function2;

import billing.ResultKt;

import vip.VipStatus;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$verifyPurchase$validResultDeffer$1", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class VerifyPurchaseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingPayClient client;
    public final List<Purchase> purchases;

    public VerifyPurchaseCoroutine(List<? extends Purchase> purchases, BillingPayClient billingPayClient, Continuation<? super VerifyPurchaseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.purchases = (List<Purchase>) purchases;
        this.client = billingPayClient;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerifyPurchaseCoroutine(this.purchases, this.client, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VerifyPurchaseCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList purchases = new ArrayList();
        List<Purchase> list = this.purchases;
        if (list != null) {
            BillingPayClient billingPayClient = this.client;
            for (Purchase purchase : list) {
                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase);
                // Only purchases in the purchased state are checked with the verifier.
                if (purchase.c() == 1) {
                    PurchaseVerifier purchaseVerifier = billingPayClient.networkState;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    ArrayList products = purchase.b();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (!(products.size() > 0)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (purchaseVerifier.verifyPurchase(VipStatus.Factory.create(purchase, (String) products.get(0)))) {
                        purchases.add(purchase);
                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.a());
                    } else {
                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.a());
                    }
                }
                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + purchase.a());
            }
        }
        return purchases;
    }
}
