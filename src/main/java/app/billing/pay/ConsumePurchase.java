package app.billing.pay;

import com.android.billingclient.api.Purchase;

import app.billing.log.ProcessGuard;
import billing.pay.BillingPayManagerProxy;
import p8.StringDecoder;

import dj.i0_2;
import dj.t_2;
import dj.y0;

import fi.y;

import si.p;

import billing.b0_2;
import billing.e0;
import billing.l0_2;
import billing.m0_2;

@li.e(c = "com.billing.pay.BillingPayClient$consumePurchase$2", f = "BillingPayClient.kt", l = {659, 673}, m = "invokeSuspend")
public final class ConsumePurchase extends li.i implements p {
    public int label;
    public final Purchase purchase;

    public final BillingPayClient client;

    public ConsumePurchase(Purchase purchase, BillingPayClient client, ji.d<? super ConsumePurchase> completion) {
        super(2, (ji.d) completion);
        this.purchase = purchase;
        this.client = client;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new ConsumePurchase(purchase, client, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ConsumePurchase) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        Object consumeResult;
        consume: {
            Object lookup;
            // label: 0 = start, 1 = after the purchase state lookup, 2 = after the consume call
            switch (label) {
                case 0:
                    e0.c($result);
                    if (purchase.c() != 1) {
                        return Boolean.FALSE;
                    }
                    if (!client.billingClient.a()) {
                        return Boolean.FALSE;
                    }

                    kj.b_2 dispatcher = y0.b;
                    ConsumeStateLookup lookupBlock = new ConsumeStateLookup(purchase, null);
                    label = 1;
                    lookup = dj.g_2.d(lookupBlock, dispatcher, this);

                    if (lookup == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    e0.c($result);
                    lookup = $result;
                    break;
                case 2:
                    e0.c($result);
                    consumeResult = $result;
                    break consume;
                default:
                    byte[] stateBytes = {};
                    BillingLog.INSTANCE.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});
                    throw new IllegalStateException(message);
            }

            if (((Number) lookup).intValue() != 2) {
                BillingPayManagerProxy.companion.getClass();
                BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().savePurchase(purchase);
                return Boolean.FALSE;
            }

            String purchaseToken = purchase.d();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            t2.j_2 consumeParams = new t2.j_2();
            consumeParams.a = purchaseToken;
            byte[] tokenBytes = {};
            BillingLog.INSTANCE.getClass();
            StringDecoder.decode(tokenBytes, new byte[]{});

            t2.c_2 flowLauncher = client.billingClient;
            label = 2;
            t_2 consumePurchaseResult = r4.g_2.a();
            t2.e resultEmitter = new t2.e(consumePurchaseResult);

            com.android.billingclient.api.a_2 fl = (com.android.billingclient.api.a_2) flowLauncher;
            if (!fl.a()) {
                b0_2 logger = fl.f;
                com.android.billingclient.api.c_2 result2 = com.android.billingclient.api.f_2.j;

                logger.a(q2.c_2.g(2, 4, result2));
                resultEmitter.a(consumeParams.a, result2);
            } else if (fl.g(new l0_2(fl, consumeParams, resultEmitter), 30000L, new m0_2(fl, consumeParams, resultEmitter), fl.c()) == null) {
                com.android.billingclient.api.c_2 result3 = fl.e();

                fl.f.a(q2.c_2.g(25, 4, result3));
                resultEmitter.a(consumeParams.a, result3);
            }

            consumeResult = consumePurchaseResult.L(this);
            if (consumeResult == suspended) {
                return suspended;
            }
        }

        t2.l_2 consumed = (t2.l_2) consumeResult;
        boolean consumedOk;
        if (consumed.a.a == 0) {
            consumedOk = true;
        } else {
            consumedOk = false;
        }
        if (!consumedOk) {
            t3.Logger purchaseLog = ProcessGuard.getLogger();
            byte[] failureBytes = {};
            BillingLog.INSTANCE.getClass();
            String prefix = StringDecoder.decode(failureBytes, new byte[]{});
            com.android.billingclient.api.c_2 billingResult = consumed.a;
            purchaseLog.log(prefix + billingResult.a + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + billingResult.b);
        }
        BillingPayManagerProxy.companion.getClass();
        BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().savePurchase(purchase);
        return consumedOk;
    }
}
