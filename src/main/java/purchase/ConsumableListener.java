/*
 * Single-method listener that receives a consumed Purchase no screen handled.
 */
package purchase;

import com.android.billingclient.api.Purchase;

/** Told of a consumed purchase that no screen was waiting for. */
public interface ConsumableListener {
    void onConsumable(Purchase purchase);
}
