/*
 * Opens the Play Billing purchase screen for one product from the given activity and returns the
 * BillingResult from launchBillingFlow. It builds ProductDetailsParams from the product details
 * alone and wraps them in a one-element list inside BillingFlowParams. It never suspends, so it
 * completes in its first invokeSuspend. Unlike the acknowledge and consume steps, it does not
 * check isReady before calling the client.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import kotlin.ResultKt;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$launchBilling$2", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class LaunchBilling extends SuspendLambda implements Function2<Object, Object, Object> {
    // The product to buy, activity hosts the billing UI, and client supplies the BillingClient;
    // all three are copied into each fresh instance by create.
    public final ProductDetails productDetails;
    public final BillingPayClient client;
    public final Activity activity;

    public LaunchBilling(ProductDetails productDetails, BillingPayClient client, Activity activity, Continuation<? super LaunchBilling> completion) {
        super(2, (Continuation) completion);
        this.productDetails = productDetails;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchBilling(productDetails, client, activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBilling) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ProductDetails details = productDetails;
        // No offer token is set here, unlike LaunchBillingOldSku, which adds one when the product
        // has no one-time offer details.
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details).build();
        byte[] paramBytes = {};
        StringTable.codec.getClass();
        StringDecoder.decode(paramBytes, new byte[]{});

        // listOf yields a single-element list, so each launch covers exactly one product.
        List productParams = CollectionsKt.listOf(productDetailsParams);

        BillingFlowParams builtParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).build();
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        // The returned BillingResult reports whether the flow could be launched. The purchase
        // outcome itself is delivered later through the BillingClient's purchases-updated
        // listener, not by this return value.
        return client.billingClient.launchBillingFlow(activity, builtParams);
    }

}
