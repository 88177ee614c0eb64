// Stand-in for the Play Store side of Play Billing (not available here): the store's product list,
// the purchases the user owns and the purchase flows started. It answers unpaid: a product it is
// asked for is listed as a monthly subscription at 1.00 USD unless setProduct() named another price,
// nobody owns anything, and a purchase flow ends with the user's cancel. Only a test's own call to
// putPurchaseForFlow() makes a flow end in a purchase (with whatever signature the test gives).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {
    private static final Map<String, ProductDetails.PricingPhase> catalogue = new HashMap<>();
    private static final Map<String, Purchase> purchasesForFlow = new HashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    /** Product ids of the purchase flows started, in order. */
    public static final List<String> launchedFlows = Collections.synchronizedList(new ArrayList<>());

    private PlayStoreStandIn() {
    }

    public static synchronized void setProduct(String productId, String formattedPrice, long priceAmountMicros,
            String currencyCode, String billingPeriod) {
        catalogue.put(productId, new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, currencyCode,
                billingPeriod, 0, 1));
    }

    /** The next purchase flow for the purchase's product ends with this purchase. */
    public static synchronized void putPurchaseForFlow(Purchase purchase) {
        for (String productId : purchase.getProducts()) {
            purchasesForFlow.put(productId, purchase);
        }
    }

    public static synchronized void reset() {
        catalogue.clear();
        purchasesForFlow.clear();
        owned.clear();
        launchedFlows.clear();
    }

    static synchronized ProductDetails productDetails(String productId, String productType) {
        ProductDetails.PricingPhase phase = catalogue.get(productId);
        if (phase == null) {
            phase = new ProductDetails.PricingPhase("US$1.00", 1000000L, "USD", "P1M", 0, 1);
        }
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(productId, null,
                "offer:" + productId, new ArrayList<>(), new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        return new ProductDetails(productId, productType, productId, productId, productId, null,
                Collections.singletonList(offer));
    }

    static synchronized Purchase startFlow(String productId, String offerToken) {
        launchedFlows.add(productId);
        Purchase purchase = purchasesForFlow.remove(productId);
        if (purchase != null) {
            owned.put(purchase.getPurchaseToken(), purchase);
        }
        return purchase;
    }

    /**
     * productType is ignored, so every owned purchase comes back, while Play returns only the
     * purchases of the queried type.
     */
    static synchronized List<Purchase> ownedPurchases(String productType) {
        return new ArrayList<>(owned.values());
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        Purchase purchase = owned.get(purchaseToken);
        if (purchase == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            owned.put(purchaseToken, new Purchase(json.toString(), purchase.getSignature()));
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    static synchronized boolean consume(String purchaseToken) {
        return owned.remove(purchaseToken) != null;
    }
}
