/*
 * Callback pair for the VIP state: one method announces a refresh, and the other computes the
 * status from purchases.
 */
package listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The app's hook into the VIP state: told when it changes, and asked to decide it. */
public interface VipStatusListener {
    void vipStatusRefresh();

    boolean processVip(boolean vipStatus, List<? extends Purchase> purchases, List<? extends Purchase> otherPurchases);
}
