/*
 * Plain record of a VIP purchase. The Companion's fromPurchase copies Play's Purchase fields into
 * a new instance, and the product id is passed in by the caller.
 */
package model;

import com.android.billingclient.api.Purchase;

/**
 * The stored VIP (subscription) purchase: what InternalBillingRepository keeps in its preferences
 * line and what the purchase verifiers check (signedData and signature are Play's purchase JSON and
 * its signature).
 */
public final class VipStatus {
    /**
     * Single shared Companion instance, reached as VipStatus.Companion.
     */
    public static final Companion Companion = new Companion();

    public String sku;
    public String orderId;
    public String purchaseToken;
    public String purchaseState;
    public long expiryTime;
    public String accountId;
    public String packageName;
    public String signedData;
    public String signature;

    public static final class Companion {
        public VipStatus fromPurchase(Purchase purchase, String sku) {
            VipStatus status = new VipStatus();
            status.sku = sku;
            status.orderId = purchase.getOrderId();
            status.purchaseToken = purchase.getPurchaseToken();
            // Play's int purchase state is stored as its decimal text, so 1 becomes "1".
            status.purchaseState = String.valueOf(purchase.getPurchaseState());
            // The account id starts empty and expiryTime keeps its default 0; fromPurchase sets
            // neither from the purchase.
            status.accountId = "";
            status.packageName = purchase.getPackageName();
            status.signedData = purchase.getOriginalJson();
            status.signature = purchase.getSignature();
            return status;
        }
    }
}
