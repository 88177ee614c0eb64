/*
 * Purchase flow callbacks: a start, an end carrying success and the purchase, and a launch error
 * message.
 */
package purchase;

import com.android.billingclient.api.Purchase;

/** Told how a purchase flow went (PurchaseUpdateHandler hands it on to the screen that started it). */
public interface PurchaseListener {
    void onPurchasesUpdatedStart();

    void onPurchasesUpdatedEnd(boolean success, Purchase purchase);

    void onLaunchError(String message);
}
