/*
 * Exposes the cached purchase lists through two getters for other billing code to read.
 */
package app.billing.cache;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The purchases kept in memory: the current subscription purchase and the in-app purchase history. */
public interface PurchaseCache {
    List<Purchase> getPurchases();

    List<Purchase> getHistory();
}
