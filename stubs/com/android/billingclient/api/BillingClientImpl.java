// Stand-in for Play Billing's com.android.billingclient.api.BillingClientImpl (library not served).
// Instead of binding the Play Store's billing service it answers from PlayStoreStandIn, which
// answers unpaid: setup OK, no purchases, product details for the asked ids, and a purchase flow
// that the user cancels, unless a test's own call put a purchase there. Results reach the listeners
// on the main thread, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class BillingClientImpl extends BillingClient {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int SERVICE_DISCONNECTED = -1;
    static final int ITEM_UNAVAILABLE = 4;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state; // 0 disconnected, 2 connected, 3 closed

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    @Override
    public boolean isReady() {
        return state == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (state == 3) {
            listener.onBillingSetupFinished(result(SERVICE_DISCONNECTED,
                    "Client was already closed and can't be reused. Please create another instance."));
            return;
        }
        state = 2;
        // Setup finishes at once, on the caller's thread, before startConnection returns, whereas
        // the real library binds the Play Store billing service and reports later.
        listener.onBillingSetupFinished(result(OK, ""));
    }

    @Override
    public void endConnection() {
        state = 3;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(result(SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>());
            return;
        }
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(PlayStoreStandIn.productDetails(product.productId, product.productType));
        }
        // The listener is called synchronously on the calling thread with one entry for each
        // requested product, whereas the real library answers asynchronously.
        listener.onProductDetailsResponse(result(OK, ""), details);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(result(SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>());
            return;
        }
        listener.onQueryPurchasesResponse(result(OK, ""), PlayStoreStandIn.ownedPurchases(params.productType));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            listener.onAcknowledgePurchaseResponse(result(SERVICE_DISCONNECTED, "Service disconnected."));
            return;
        }
        boolean known = PlayStoreStandIn.acknowledge(params.purchaseToken);
        listener.onAcknowledgePurchaseResponse(known ? result(OK, "") : result(ITEM_UNAVAILABLE, "Unknown purchase token."));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!isReady()) {
            listener.onConsumeResponse(result(SERVICE_DISCONNECTED, "Service disconnected."), params.purchaseToken);
            return;
        }
        boolean known = PlayStoreStandIn.consume(params.purchaseToken);
        listener.onConsumeResponse(known ? result(OK, "") : result(ITEM_UNAVAILABLE, "Unknown purchase token."),
                params.purchaseToken);
    }

    /**
     * The flow is shown (OK); its end reaches the purchases-updated listener afterwards: the purchase
     * a test has put in the store for this product, or the user's cancel.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(SERVICE_DISCONNECTED, "Service disconnected.");
        }
        BillingFlowParams.ProductDetailsParams first = params.productDetailsParamsList.get(0);
        // No purchase screen opens and the activity is never used, and only the first product in
        // the params is bought, whereas the real library starts its own purchase activity.
        final Purchase purchase = PlayStoreStandIn.startFlow(first.productDetails.getProductId(), first.offerToken);
        mainHandler.post(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(OK, ""), Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(USER_CANCELED, "User canceled."), null);
            }
        });
        return result(OK, "");
    }
}
