package app.billing.pay;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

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
import billing.n0_2;
import billing.o0_2;

@li.e(c = "", f = "BillingPayClient.kt", l = {620, 635}, m = "invokeSuspend")
public final class AcknowledgePurchase extends li.i implements p {
    public int label;
    public final Purchase purchase;
    public final BillingPayClient client;

    public AcknowledgePurchase(Purchase purchase, BillingPayClient billingClient, ji.d<? super AcknowledgePurchase> completion) {
        super(2, (ji.d) completion);
        this.purchase = purchase;
        client = billingClient;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new AcknowledgePurchase(purchase, client, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((AcknowledgePurchase) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        boolean acknowledged = true;

        Object billingResult;
        acknowledge: {
            Object result;
            // label: 0 = start, 1 = after the purchase state lookup, 2 = after the acknowledge call
            switch (label) {
                case 0:
                    e0.c($result);
                    if (purchase.c() != 1) {
                        return Boolean.FALSE;
                    } else if (purchase.c.optBoolean("acknowledged", true)) {
                        return Boolean.TRUE;
                    } else if (!client.billingClient.a()) {
                        return Boolean.FALSE;
                    } else {
                        kj.b_2 dispatcher = y0.b;

                        PurchaseStateLookup lookupBlock = new PurchaseStateLookup(purchase, null);
                        label = 1;
                        Object lookup = dj.g_2.d(lookupBlock, dispatcher, this);

                        if (lookup == suspended) {
                            return suspended;
                        } else {
                            result = lookup;
                            break;
                        }
                    }
                case 1:
                    e0.c($result);
                    result = $result;
                    break;
                case 2:
                    e0.c($result);
                    billingResult = $result;
                    break acknowledge;
                default:
                    byte[] stateBytes = {};
                    BillingLog.INSTANCE.getClass();
                    String message = StringDecoder.decode(stateBytes, new byte[]{});

                    throw new IllegalStateException(message);
            }

            if (((Number) result).intValue() != 2) {
                BillingPayManagerProxy.companion.getClass();
                BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().savePurchase(purchase);
                return Boolean.FALSE;
            }
            String purchaseToken = purchase.d();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            t2.a_2 acknowledgeParams = new t2.a_2();
            acknowledgeParams.a = purchaseToken;
            byte[] tokenBytes = {};
            BillingLog.INSTANCE.getClass();
            StringDecoder.decode(tokenBytes, new byte[]{});

            t2.c_2 flowLauncher = client.billingClient;
            label = 2;

            t_2 acknowledgeResult = r4.g_2.a();
            t2.d resultEmitter = new t2.d(acknowledgeResult);

            com.android.billingclient.api.a_2 fl = (com.android.billingclient.api.a_2) flowLauncher;
            if (!fl.a()) {
                b0_2 logger = fl.f;
                com.android.billingclient.api.c_2 result2 = com.android.billingclient.api.f_2.j;
                logger.a(q2.c_2.g(2, 3, result2));
                resultEmitter.a(result2);
            } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                b0_2 logger = fl.f;
                com.android.billingclient.api.c_2 result3 = com.android.billingclient.api.f_2.g;
                logger.a(q2.c_2.g(26, 3, result3));
                resultEmitter.a(result3);
            } else if (!fl.l) {
                b0_2 loggerProvider = fl.f;

                com.android.billingclient.api.c_2 result4 = com.android.billingclient.api.f_2.b;
                loggerProvider.a(q2.c_2.g(27, 3, result4));
                resultEmitter.a(result4);
            } else if (fl.g(new n0_2(fl, acknowledgeParams, resultEmitter), 30000L, new o0_2(fl, resultEmitter), fl.c()) == null) {
                com.android.billingclient.api.c_2 result5 = fl.e();

                fl.f.a(q2.c_2.g(25, 3, result5));
                resultEmitter.a(result5);
            }

            billingResult = acknowledgeResult.L(this);
            if (billingResult == suspended) {
                return suspended;
            }
        }

        com.android.billingclient.api.c_2 ackResult = (com.android.billingclient.api.c_2) billingResult;
        if (ackResult.a != 0) {
            acknowledged = false;
        }
        if (!acknowledged) {
            t3.Logger purchaseLog = ProcessGuard.getLogger();
            byte[] failureBytes = {};
            BillingLog.INSTANCE.getClass();
            purchaseLog.log(StringDecoder.decode(failureBytes, new byte[]{}) + ackResult.a
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ackResult.b);
        }
        BillingPayManagerProxy.companion.getClass();
        BillingPayManagerProxy.SingletonHolder.INSTANCE.getPurchaseStore().savePurchase(purchase);
        return acknowledged;
    }
}
