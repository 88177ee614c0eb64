/*
 * Declares the purchase store contract. Setup takes a config, the app and a timeout. Suspending
 * operations refresh, clear, record, consume, look up and launch purchases and acknowledge a
 * subscription, and currentState returns the status synchronously.
 */
package app.billing.purchase;

import android.app.Application;

import app.vip.NonConsumePurchase;

import com.android.billingclient.api.Purchase;

import config.BillingConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.AugmentedSkuDetails;
import model.VipStatus;

public interface PurchaseStore {
   void initialize(BillingConfig config, Application appContext, long timeoutMs);

   /**
    * Methods taking a Continuation are Kotlin suspend functions in compiled form: each returns its
    * result or the suspension marker, and if it suspends, the continuation receives the value
    * later.
    */
   Object refreshPurchases(Continuation<? super VipStatus> completion);

   Object clearPurchases(Continuation<? super Unit> completion);

   Object recordPurchase(Purchase purchase, String target, Continuation<? super Unit> completion);

   Object consume(List<String> targets, Continuation<? super Unit> completion);

   Object getProduct(String productId, Continuation<? super NonConsumePurchase> completion);

   Object getProductDetail(String productId, Continuation<? super AugmentedSkuDetails> completion);

   VipStatus currentState();

   Object queryProductDetails(List<com.android.billingclient.api.ProductDetails> skuList, Continuation<? super List<AugmentedSkuDetails>> completion);

   Object launchPurchase(Purchase purchase, String target, Continuation<? super VipStatus> completion);

   Object acknowledge(AugmentedSkuDetails subscription, boolean includeIfPresent, Continuation<? super Unit> completion);
}
