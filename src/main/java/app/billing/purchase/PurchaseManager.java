/*
 * Wraps another PurchaseStore and keeps two in-memory purchase lists in front of it. The purchases
 * list is replaced on each launch and emptied on clear. The history list is kept unique by order
 * id, grows on record and is emptied on consume. Each list is created lazily, and the same
 * instance is reused afterwards, so a caller holding it sees later changes. Every other call
 * passes straight to the wrapped store. The local list is always changed before the delegate runs,
 * so the change stays even if that call fails.
 */
package app.billing.purchase;

import kotlin.collections.CollectionsKt;

import app.billing.pay.StringTable;
import app.billing.cache.PurchaseCache;
import app.vip.NonConsumePurchase;

import android.app.Application;

import com.android.billingclient.api.Purchase;

import config.BillingConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import model.AugmentedSkuDetails;
import model.VipStatus;

import strings.StringDecoder;

import kotlin.LazyKt;

public final class PurchaseManager implements PurchaseStore, PurchaseCache {
   public final PurchaseStore delegate;
   public final Lazy purchases$delegate;
   public final Lazy history$delegate;

   public PurchaseManager(PurchaseStore storeEngine) {
      Intrinsics.checkNotNullParameter(storeEngine, StringTable.lookupText(new byte[]{}, new byte[]{}));
      this.delegate = storeEngine;
      this.purchases$delegate = LazyKt.lazy(HistoryListFactory.INSTANCE);
      this.history$delegate = LazyKt.lazy(CachedListFactory.INSTANCE);
   }

   @Override
   public void initialize(BillingConfig config, Application appContext, long timeoutMs) {
      Intrinsics.checkNotNullParameter(config, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.delegate.initialize(config, appContext, timeoutMs);
   }

   @Override
   public Object clearPurchases(Continuation<? super Unit> completion) {
      // Only the purchases list is cleared; history keeps its entries.
      getPurchases().clear();
      Object result = this.delegate.clearPurchases(completion);
      // A suspended delegate returns the suspension marker, which must be passed up so the caller
      // can resume later; any other result is replaced by Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public List<Purchase> getPurchases() {
      return (List) this.purchases$delegate.getValue();
   }

   @Override
   public List<Purchase> getHistory() {
      return (List) this.history$delegate.getValue();
   }

   @Override
   public Object recordPurchase(Purchase purchase, String target, Continuation<? super Unit> completion) {
      // Works on a copy so history is only rewritten once the unique result is ready.
      ArrayList current = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) getHistory());
      current.add(purchase);
      // keep only the first purchase for each key
      HashSet seen = new HashSet<>();
      ArrayList distinct = new ArrayList<>();
      for (Object item : current) {
         // HashSet.add returns false for an order id already seen, so the older entry wins:
         // history [A with id 1] plus B with id 1 stays [A]. A null order id also counts as a key,
         // so only one such purchase is kept.
         if (seen.add(((Purchase) item).getOrderId())) {
            distinct.add(item);
         }
      }
      List<Purchase> list = getHistory();
      // Clearing and refilling keeps the same lazy list instance instead of swapping in a new one.
      list.clear();
      list.addAll(distinct);
      Object result = this.delegate.recordPurchase(purchase, target, completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object consume(List<String> targets, Continuation<? super Unit> completion) {
      // Every history entry is dropped, whatever targets are passed.
      getHistory().clear();
      Object result = this.delegate.consume(targets, completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object getProduct(String productId, Continuation<? super NonConsumePurchase> completion) {
      return this.delegate.getProduct(productId, completion);
   }

   @Override
   public Object getProductDetail(String productId, Continuation<? super AugmentedSkuDetails> completion) {
      return this.delegate.getProductDetail(productId, completion);
   }

   @Override
   public VipStatus currentState() {
      return this.delegate.currentState();
   }

   @Override
   public Object refreshPurchases(Continuation<? super VipStatus> completion) {
      return this.delegate.refreshPurchases(completion);
   }

   @Override
   public Object queryProductDetails(List<com.android.billingclient.api.ProductDetails> skuList, Continuation<? super List<AugmentedSkuDetails>> completion) {
      return this.delegate.queryProductDetails(skuList, completion);
   }

   @Override
   public Object launchPurchase(
      Purchase purchase, String target, Continuation<? super VipStatus> completion
   ) {
      // The purchases list ends up holding just the launched purchase, and the delegate's result
      // is returned as is.
      List<Purchase> list = getPurchases();
      list.clear();
      list.add(purchase);
      return this.delegate.launchPurchase(purchase, target, completion);
   }

   @Override
   public Object acknowledge(
      AugmentedSkuDetails subscription, boolean includeIfPresent, Continuation<? super Unit> completion
   ) {
      return this.delegate.acknowledge(subscription, includeIfPresent, completion);
   }
}
