/*
 * Launches the Play Billing flow for one product and returns the BillingResult of
 * launchBillingFlow without suspending. An offer token is added only when the product lacks
 * one-time offer details, meaning it is a subscription. When oldSku is non-empty, subscription
 * update params carrying it as the old purchase token are attached as well, so the new purchase
 * updates an existing subscription.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

import kotlin.ResultKt;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$launchBilling$4", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class LaunchBillingOldSku extends SuspendLambda implements Function2<Object, Object, Object> {
    // Used only for products without one-time offer details; otherwise it is ignored.
    public final String offerToken;
    public final ProductDetails productDetails;
    // Passed to setOldPurchaseToken, so it must hold a purchase token rather than a product id. A
    // null or empty value means a plain purchase with no update.
    public final String oldSku;
    public final BillingPayClient client;
    public final Activity activity;

    public LaunchBillingOldSku(String offerToken, ProductDetails productDetails, String oldSku, BillingPayClient client, Activity activity, Continuation<? super LaunchBillingOldSku> completion) {
        super(2, (Continuation) completion);
        this.offerToken = offerToken;
        this.productDetails = productDetails;
        this.oldSku = oldSku;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchBillingOldSku(offerToken, productDetails, oldSku, client, activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBillingOldSku) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        BillingFlowParams.Builder purchaseParams = BillingFlowParams.newBuilder();

        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
        ProductDetails details = productDetails;
        productParams.setProductDetails(details);
        // One-time products carry one-time offer details and need no token. Subscriptions return
        // null here and get the given offerToken attached.
        if (details.getOneTimePurchaseOfferDetails() == null) {
            productParams.setOfferToken(offerToken);
        }

        List productDetailsParams = CollectionsKt.listOf(productParams.build());

        purchaseParams.setProductDetailsParamsList(productDetailsParams);
        byte[] paramBytes = {};
        StringTable.codec.getClass();
        StringDecoder.decode(paramBytes, new byte[]{});

        // Replace an existing subscription when an old purchase token is given
        if (!TextUtils.isEmpty(oldSku)) {
            // TextUtils.isEmpty treats null and "" alike, so either one skips the update params.
            // checkNotNull would throw a NullPointerException only if a null somehow got past that
            // check.
            String oldPurchaseToken = oldSku;
            Intrinsics.checkNotNull(oldPurchaseToken);
            // Only the old token is set on the update params; no replacement mode is given here.
            purchaseParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken).build());
        }

        // Builds the params at the last moment so that the optional update params set above are
        // included.
        return client.billingClient.launchBillingFlow(activity, purchaseParams.build());

    }
}
