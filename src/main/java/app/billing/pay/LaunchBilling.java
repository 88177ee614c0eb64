package app.billing.pay;

import android.app.Activity;

import com.google.android.gms.internal.play_billing.zzm;

import dj.i0_2;

import fi.y;

import java.util.ArrayList;
import java.util.List;

import si.p;

import p8.StringDecoder;

import billing.e0;

@li.e(c = "com.billing.pay.BillingPayClient$launchBilling$2", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class LaunchBilling extends li.i implements p {
    public final com.android.billingclient.api.d productDetails;
    public final BillingPayClient client;
    public final Activity activity;

    public LaunchBilling(com.android.billingclient.api.d productDetails, BillingPayClient client, Activity activity, ji.d<? super LaunchBilling> completion) {
        super(2, (ji.d) completion);
        this.productDetails = productDetails;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new LaunchBilling(productDetails, client, activity, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBilling) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        e0.c($result);
        com.android.billingclient.api.b_2.b_3.a_2 productParamsBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
        com.android.billingclient.api.d details = productDetails;
        productParamsBuilder.a = details;
        if (details.a() != null) {
            details.a().getClass();
            productParamsBuilder.b = details.a().d;
        }

        zzm.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        com.android.billingclient.api.b_2.b_3 productDetailsParams = new com.android.billingclient.api.b_2.b_3(productParamsBuilder);
        byte[] paramBytes = {};
        BillingLog.INSTANCE.getClass();
        StringDecoder.decode(paramBytes, new byte[]{});

        com.android.billingclient.api.b_2.a_2 purchaseParams = new com.android.billingclient.api.b_2.a_2();
        com.android.billingclient.api.b_2.c_2.a_2 offerParams = new com.android.billingclient.api.b_2.c_2.a_2();
        offerParams.d = 0;
        offerParams.e = 0;
        offerParams.c = true;
        purchaseParams.b = offerParams;

        List productParams = r4.g_2.l(productDetailsParams);

        purchaseParams.a = new ArrayList<>(productParams);

        com.android.billingclient.api.b_2 builtParams = purchaseParams.a();
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        return client.billingClient.b(activity, builtParams);
    }

}
