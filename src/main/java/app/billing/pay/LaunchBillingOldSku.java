package app.billing.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzm;

import dj.i0_2;

import fi.y;

import java.util.ArrayList;
import java.util.List;

import si.p;

import p8.StringDecoder;

import billing.e0;

@li.e(c = "com.billing.pay.BillingPayClient$launchBilling$4", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class LaunchBillingOldSku extends li.i implements p {
    public final String offerToken;
    public final com.android.billingclient.api.d productDetails;
    public final String oldSku;
    public final BillingPayClient client;
    public final Activity activity;

    public LaunchBillingOldSku(String offerToken, com.android.billingclient.api.d productDetails, String oldSku, BillingPayClient client, Activity activity, ji.d<? super LaunchBillingOldSku> completion) {
        super(2, (ji.d) completion);
        this.offerToken = offerToken;
        this.productDetails = productDetails;
        this.oldSku = oldSku;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final ji.d<y> create(Object value, ji.d<?> completion) {
        return (ji.d<y>) (ji.d) new LaunchBillingOldSku(offerToken, productDetails, oldSku, client, activity, (ji.d) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBillingOldSku) (Object) create((i0_2) coroutineScope, (ji.d) continuation)).invokeSuspend(y.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        e0.c($result);

        com.android.billingclient.api.b_2.a_2 purchaseParams = new com.android.billingclient.api.b_2.a_2();
        com.android.billingclient.api.b_2.c_2.a_2 offerParams = new com.android.billingclient.api.b_2.c_2.a_2();
        offerParams.d = 0;
        offerParams.e = 0;
        offerParams.c = true;
        purchaseParams.b = offerParams;

        com.android.billingclient.api.b_2.b_3.a_2 productParams = new com.android.billingclient.api.b_2.b_3.a_2();
        productParams.b = offerToken;
        com.android.billingclient.api.d details = productDetails;
        productParams.a = details;
        if (details.a() != null) {
            details.a().getClass();
            productParams.b = details.a().d;
        }

        zzm.zzc(productParams.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(productParams.b, "offerToken is required for constructing ProductDetailsParams.");

        List productDetailsParams = r4.g_2.l(new com.android.billingclient.api.b_2.b_3(productParams));

        purchaseParams.a = new ArrayList<>(productDetailsParams);
        byte[] paramBytes = {};
        BillingLog.INSTANCE.getClass();
        StringDecoder.decode(paramBytes, new byte[]{});

        // Replace an existing subscription when an old purchase token is given
        if (!TextUtils.isEmpty(oldSku)) {
            String oldPurchaseToken = oldSku;
            ti.l_2.b(oldPurchaseToken);
            int hasOldPurchase;
            if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
                hasOldPurchase = 0;
            } else {
                hasOldPurchase = 1;
            }

            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransaction) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            if (hasOldPurchase == 0 && !hasExternalTransaction) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }

            com.android.billingclient.api.b_2.c_2 updateParams = new com.android.billingclient.api.b_2.c_2();
            updateParams.a = oldPurchaseToken;
            updateParams.c = 0;
            updateParams.d = 0;
            updateParams.b = null;

            com.android.billingclient.api.b_2.c_2.a_2 updateParamsBuilder = new com.android.billingclient.api.b_2.c_2.a_2();
            updateParamsBuilder.a = updateParams.a;
            updateParamsBuilder.d = updateParams.c;
            updateParamsBuilder.e = updateParams.d;
            updateParamsBuilder.b = updateParams.b;
            purchaseParams.b = updateParamsBuilder;

        }

        return client.billingClient.b(activity, purchaseParams.a());

    }
}
