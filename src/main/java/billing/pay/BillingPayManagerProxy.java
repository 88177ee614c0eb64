/*
 * Puts the billing client, the local product store and the VIP manager behind one singleton that
 * also acts as a coroutine scope on the main dispatcher. Product lookups go either to Google Play
 * through billingClient or to skuRepository first, depending on queryRemoteFirst. Play answers are
 * written into the store, and subscription ids that already have a stored purchase are
 * acknowledged again. Purchases and subscription changes look up ProductDetails, attach the
 * caller's listener to purchaseStore and report launch failures back to it. billingClient,
 * skuRepository, purchaseStore and coroutineScope must be assigned before the methods that read
 * them run, since reading an unset one ends in an exception.
 */
package billing.pay;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.LazyKt;

import android.app.Activity;

import androidx.annotation.MainThread;

import backend.LegacyBillingBackend;
import hooks.PurchaseVerifier;
import purchase.PurchaseListener;
import listener.VipStatusListener;

import app.billing.pay.BillingPayClient;
import app.billing.pay.StringTable;
import app.billing.log.ProcessGuard;
import app.billing.log.PurchaseUpdateHandler;
import app.billing.purchase.PurchaseManager;
import app.billing.cache.PurchaseCache;
import app.vip.VipManager;
import app.vip.NonConsumePurchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import errors.ErrorReporter;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import logging.Logger;

import model.AugmentedSkuDetails;
import model.ValueHolder;
import model.VipStatus;

import strings.StringDecoder;

import kotlin.ResultKt;

/**
 * Implements CoroutineScope through the MainScope held in context, so coroutines launched on this
 * instance run under that scope's context, combined with the dispatcher and handler given at each
 * launch.
 */
public final class BillingPayManagerProxy implements CoroutineScope {
    // Logged when a call arrives while the proxy is not enabled.
    public static final String NOT_INITIALIZED_MESSAGE;
    public static final Companion Companion;
    /**
     * Despite its name this is the exception handler added to every coroutine launched by refresh
     * and connect; getCoroutineScope throws while it is unset.
     */
    public CoroutineExceptionHandler coroutineScope;
    /**
     * Gate checked by refresh, connect, findAugmentSkuDetails and launchBillingFlow; while false
     * they log NOT_INITIALIZED_MESSAGE or do nothing.
     */
    public boolean enabled;
    public Logger logger;
    /**
     * Local store that serves product details and purchases, receives the Play query results and
     * performs acknowledge and consume.
     */
    public PurchaseManager skuRepository;
    public BillingPayClient billingClient;
    /**
     * Holds extraIds, the sku list that decides which Play results get re-acknowledged and which
     * ids the debug consume clears; it also takes purchase listeners and launch errors.
     */
    public PurchaseUpdateHandler purchaseStore;
    /**
     * The only collaborator allowed to be null: when it or its delegate is missing, no token is
     * passed on a subscription change and no VIP refresh is sent.
     */
    public VipManager vipManager;
    public LegacyBillingBackend callback;
    public boolean destroyed;
    public boolean augmentEnabled;
    /**
     * Chooses the subscription-change launch that passes no purchase token.
     */
    public boolean legacyFlow;
    /**
     * When true, findAugmentSkuDetailsByAll asks Google Play before the local store; when false,
     * it reads the local store first.
     */
    public boolean queryRemoteFirst;
    /**
     * Supplies getCoroutineContext.
     */
    public final CoroutineScope context = CoroutineScopeKt.MainScope();
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must not race between threads
     * or the factory may run more than once.
     */
    public final Lazy cacheLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, CacheFactory.INSTANCE);

    static {
        byte[] bs = {};
        StringTable.codec.getClass();
        StringDecoder.decode(bs, new byte[]{});
        NOT_INITIALIZED_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        Companion = new Companion();
    }

    public final Object findProductDetailsById(String productId, String productType, Continuation<? super ProductDetails> continuation) {
        // Resume state for this method: result receives the value passed to invokeSuspend and
        // label the resume point. invokeSuspend sets the sign bit of label and calls the method
        // again with null arguments. This does no harm, because the resumed branch reads nothing
        // from them.
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = 361, m = "findProductDetailsById")
        final class FindProductDetailsContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public FindProductDetailsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                Companion companion = BillingPayManagerProxy.Companion;
                return BillingPayManagerProxy.this.findProductDetailsById(null, null, this);
            }
        }
        FindProductDetailsContinuation cont;
        // A continuation of this class with the sign bit set is a resumption. The bit is removed
        // by subtracting Integer.MIN_VALUE, so 0x80000001 becomes 1. Any other continuation,
        // including one of this class without the bit, is wrapped in a fresh instance that starts
        // at label 0.
        restore: {
            if ((Object) continuation instanceof FindProductDetailsContinuation) {
                cont = (FindProductDetailsContinuation) (Object) continuation;
                int savedLabel = cont.label;
                if ((savedLabel & 0x80000000) != 0) {
                    cont.label = savedLabel - Integer.MIN_VALUE;
                    break restore;
                }
            }
            cont = new FindProductDetailsContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        ProductDetails noDetails = null;
        // Label 0 is a fresh call and label 1 a resume after queryProductDetails; any other label
        // is an impossible state and throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                byte[] bs = {};
                StringTable.codec.getClass();
                String message = StringDecoder.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            // throwOnFailure rethrows an exception delivered through result, so a failed query
            // reaches the caller instead of being read as a list.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingPayClient client = this.billingClient;
            // When billingClient is unset the error helper is called, and throw null makes sure
            // the branch cannot fall through even if the helper returns.
            if (client == null) {
                byte[] bs = {};
                ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                throw null;
            }
            String[] ids = {productId};
            List idCollection = java.util.Arrays.asList(ids);
            // Arrays.asList gives a fixed-size view; the copy passed to the client is an ordinary
            // resizable ArrayList with the single id.
            ArrayList idList = new ArrayList<>(idCollection);
            // label is set before the call so that a suspension resumes in the label 1 branch
            // above.
            cont.label = 1;
            result = client.queryProductDetails(idList, productType, cont);
            // The suspension marker is passed up unchanged; the list arrives later through
            // invokeSuspend.
            if (result == suspended) {
                return suspended;
            }
        }
        List detailsList = (List) result;
        // Only the first entry counts: a null list gives null, an empty list gives getOrNull(0) =
        // null, and a list of two details gives the first.
        return detailsList != null ? (ProductDetails) CollectionsKt.getOrNull(detailsList, 0) : noDetails;
    }

    // Reads the local store or Google Play first, depending on queryRemoteFirst, and falls back to the other source.
    public final Object findAugmentSkuDetailsByAll(List<String> productIds, String productType, Continuation<? super List<AugmentedSkuDetails>> continuation) {
        // ids is a local because resumed states restore it from L$1, not from the null parameter.
        List ids = productIds;
        // L$0 to L$4 carry the proxy, the id list, the product type or fallback iterator, the
        // result collection and the iterator across suspensions; which one holds what depends on
        // the label being resumed.
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {406, 409, 416, 431}, m = "findAugmentSkuDetailsByAll")
        final class FindAugmentSkuDetailsContinuation extends ContinuationImpl {
            public BillingPayManagerProxy L$0;
            public Collection L$1;
            public Object L$2;
            public Collection L$3;
            public Iterator L$4;
            public Object result;
            public int label;

            public FindAugmentSkuDetailsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                Companion companion = BillingPayManagerProxy.Companion;
                return BillingPayManagerProxy.this.findAugmentSkuDetailsByAll(null, null, this);
            }
        }
        FindAugmentSkuDetailsContinuation cont;
        restore: {
            if ((Object) continuation instanceof FindAugmentSkuDetailsContinuation) {
                cont = (FindAugmentSkuDetailsContinuation) (Object) continuation;
                int savedLabel = cont.label;
                if ((savedLabel & 0x80000000) != 0) {
                    cont.label = savedLabel - Integer.MIN_VALUE;
                    break restore;
                }
            }
            cont = new FindAugmentSkuDetailsContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        Collection localSkus;
        BillingPayManagerProxy proxy;
        Collection skus;
        String type;
        Iterator idIterator;
        localLoop: {
            Iterator fallbackIterator;
            Collection fallbackSkus;
            BillingPayManagerProxy fallbackProxy;
            fallbackLoop: {
                // Resume points: 1 after the remote-first Play query, 2 after a store lookup in
                // the fallback loop, 3 after a store lookup in the local-first loop, 4 after the
                // Play query that follows an incomplete local pass.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    byte[] bs = {};
                                    StringTable.codec.getClass();
                                    String message = StringDecoder.decode(bs, new byte[]{});
                                    throw new IllegalStateException(message);
                                }
                                ResultKt.throwOnFailure(result);
                                // The Play answer after an incomplete local pass is returned as
                                // is, so it may be null.
                                Collection remoteSkus = (List) result;
                                return remoteSkus;
                            }
                            // A resumed local lookup restores every loop variable, adds the found
                            // details and re-enters the local loop at the next id.
                            idIterator = (Iterator) cont.L$4;
                            localSkus = (Collection) cont.L$3;
                            type = (String) cont.L$2;
                            ids = (List) cont.L$1;
                            proxy = cont.L$0;
                            ResultKt.throwOnFailure(result);
                            AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                            if (details != null) {
                                localSkus.add(details);
                            }
                            break localLoop;
                        }
                        // A resumed fallback lookup adds the found details and continues the
                        // fallback loop.
                        fallbackIterator = (Iterator) cont.L$2;
                        fallbackSkus = (Collection) cont.L$1;
                        fallbackProxy = cont.L$0;
                        ResultKt.throwOnFailure(result);
                        AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                        if (details != null) {
                            fallbackSkus.add(details);
                        }
                        break fallbackLoop;
                    }
                    ids = (List) cont.L$1;
                    fallbackProxy = cont.L$0;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Local-first: the loop below starts with an empty result list and productIds'
                    // iterator.
                    if (!queryRemoteFirst) {
                        type = productType;
                        localSkus = new ArrayList<>();
                        idIterator = productIds.iterator();
                        proxy = this;
                        break localLoop;
                    }
                    // Only the proxy and the ids are saved, since the fallback after the Play
                    // query needs nothing else.
                    cont.L$0 = this;
                    cont.L$1 = (Collection) productIds;
                    cont.label = 1;
                    result = findSkuFromGooglePlayAndUpdate(productIds, productType, cont);
                    if (result == suspended) {
                        return suspended;
                    }
                    fallbackProxy = this;
                }
                skus = (List) result;
                // A non-empty Play answer is returned even if it holds fewer entries than
                // productIds; only null or empty falls through to the local store.
                if (skus != null && !skus.isEmpty()) {
                    return skus;
                }
                // This path always returns this list, empty when the store knows none of the ids,
                // so it never yields null.
                fallbackSkus = new ArrayList<>();
                fallbackIterator = ids.iterator();
            }
            while (fallbackIterator.hasNext()) {
                String id = (String) fallbackIterator.next();
                PurchaseManager store = fallbackProxy.skuRepository;
                if (store == null) {
                    byte[] bs = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                    throw null;
                }
                // Everything the loop needs is stored before each lookup, so a suspension can
                // continue with the next id.
                cont.L$0 = fallbackProxy;
                cont.L$1 = (Collection) fallbackSkus;
                cont.L$2 = fallbackIterator;
                cont.label = 2;
                Object found = store.getProductDetail(id, cont);
                if (found == suspended) {
                    return suspended;
                }
                AugmentedSkuDetails details = (AugmentedSkuDetails) found;
                // Ids the store does not know are dropped, so the result can be shorter than the
                // request.
                if (details != null) {
                    fallbackSkus.add(details);
                }
            }
            return (List) fallbackSkus;
        }
        // Local pass: each id is looked up in skuRepository one at a time.
        while (idIterator.hasNext()) {
            String id = (String) idIterator.next();
            PurchaseManager store = proxy.skuRepository;
            if (store == null) {
                byte[] bs = {};
                ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                throw null;
            }
            cont.L$0 = proxy;
            cont.L$1 = (Collection) ids;
            cont.L$2 = type;
            cont.L$3 = (Collection) localSkus;
            cont.L$4 = (Iterator) idIterator;
            cont.label = 3;
            Object found = store.getProductDetail(id, cont);
            if (found == suspended) {
                return suspended;
            }
            AugmentedSkuDetails details = (AugmentedSkuDetails) found;
            if (details != null) {
                localSkus.add(details);
            }
        }
        List localList = (List) localSkus;
        // The local result counts only when every id was found. For example, with 3 ids and 2
        // local hits, 2 != 3 and Play is asked. An empty id list gives an empty local list, which
        // also goes to Play.
        if (!localList.isEmpty() && localList.size() == ids.size()) {
            return localList;
        }
        // The saved locals are cleared so the continuation no longer holds them; the label 4
        // branch needs only the result.
        cont.L$0 = null;
        cont.L$1 = null;
        cont.L$2 = null;
        cont.L$3 = null;
        cont.L$4 = null;
        cont.label = 4;
        result = proxy.findSkuFromGooglePlayAndUpdate(ids, type, cont);
        if (result == suspended) {
            return suspended;
        }
        skus = (List) result;
        return skus;
    }

    // Queries Google Play, stores the result and updates subscriptions that already have a VIP purchase.
    public final Object findSkuFromGooglePlayAndUpdate(List<String> productIds, String productType, Continuation<? super List<AugmentedSkuDetails>> continuation) {
        // L$1 holds the stored sku list, L$2 its iterator and L$3 the details waiting for
        // acknowledge after getProduct resumes.
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {444, 455, 462, 464}, m = "findSkuFromGooglePlayAndUpdate")
        final class FindSkuFromGooglePlayContinuation extends ContinuationImpl {
            public BillingPayManagerProxy L$0;
            public Iterable L$1;
            public Iterator L$2;
            public AugmentedSkuDetails L$3;
            public Object result;
            public int label;

            public FindSkuFromGooglePlayContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                Companion companion = BillingPayManagerProxy.Companion;
                return BillingPayManagerProxy.this.findSkuFromGooglePlayAndUpdate(null, null, this);
            }
        }
        FindSkuFromGooglePlayContinuation cont;
        restore: {
            if ((Object) continuation instanceof FindSkuFromGooglePlayContinuation) {
                cont = (FindSkuFromGooglePlayContinuation) (Object) continuation;
                int savedLabel = cont.label;
                if ((savedLabel & 0x80000000) != 0) {
                    cont.label = savedLabel - Integer.MIN_VALUE;
                    break restore;
                }
            }
            cont = new FindSkuFromGooglePlayContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        List noSkus = null;
        Iterator skuIterator;
        BillingPayManagerProxy proxy;
        Iterable skus;
        byte[] bs;
        updateLoop: {
            storeSkus: {
                // Resume points: 1 after the billingClient query, 2 after the store converted the
                // details, 3 after getProduct for a subscription sku, 4 after acknowledge.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    byte[] messageBytes = {};
                                    StringTable.codec.getClass();
                                    String message = StringDecoder.decode(messageBytes, new byte[]{});
                                    throw new IllegalStateException(message);
                                }
                                // After acknowledge nothing is left to do for that sku, so the
                                // loop just goes on with the next one.
                                skuIterator = (Iterator) cont.L$2;
                                skus = (Iterable) cont.L$1;
                                proxy = cont.L$0;
                                ResultKt.throwOnFailure(result);
                                break updateLoop;
                            }
                            // Resuming after getProduct repeats the tail of the loop body: the
                            // pending details are acknowledged only when a stored purchase exists.
                            AugmentedSkuDetails pendingDetails = cont.L$3;
                            skuIterator = (Iterator) cont.L$2;
                            skus = (Iterable) cont.L$1;
                            proxy = cont.L$0;
                            ResultKt.throwOnFailure(result);
                            if ((NonConsumePurchase) result != null) {
                                PurchaseManager store = proxy.skuRepository;
                                if (store == null) {
                                    bs = new byte[]{};
                                    ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                                    throw null;
                                }
                                cont.L$0 = proxy;
                                cont.L$1 = (Iterable) skus;
                                cont.L$2 = (Iterator) skuIterator;
                                // The pending details are not needed after acknowledge, so L$3 is
                                // cleared.
                                cont.L$3 = null;
                                cont.label = 4;
                                if (store.acknowledge(pendingDetails, false, cont) == suspended) {
                                    return suspended;
                                }
                            }
                            break updateLoop;
                        }
                        proxy = cont.L$0;
                        ResultKt.throwOnFailure(result);
                        break storeSkus;
                    }
                    proxy = cont.L$0;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Logger log = ProcessGuard.getLogger();
                    byte[] messageBytes = {};
                    StringTable.codec.getClass();
                    log.log(StringDecoder.decode(messageBytes, new byte[]{}));
                    BillingPayClient client = this.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = this;
                    cont.label = 1;
                    // The whole id list goes to Play in one query with the given product type.
                    result = client.queryProductDetails(productIds, productType, cont);
                    if (result == suspended) {
                        return suspended;
                    }
                    proxy = this;
                }
                List detailsList = (List) result;
                // A null Play answer is logged and ends the method with null, without touching the
                // store.
                if (detailsList == null) {
                    Logger log = ProcessGuard.getLogger();
                    byte[] messageBytes = {};
                    StringTable.codec.getClass();
                    log.log(StringDecoder.decode(messageBytes, new byte[]{}));
                    return null;
                }
                PurchaseManager store = proxy.skuRepository;
                if (store == null) {
                    byte[] messageBytes = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, messageBytes, new byte[]{});
                    throw null;
                }
                cont.L$0 = proxy;
                cont.label = 2;
                // The store receives the raw ProductDetails and returns its AugmentedSkuDetails
                // list, which becomes the method's result.
                result = store.queryProductDetails(detailsList, cont);
                if (result == suspended) {
                    return suspended;
                }
            }
            // A null list from the store also yields null; otherwise it is walked for
            // subscriptions that need an update.
            skus = (List) result;
            if (skus == null) {
                return noSkus;
            }
            skuIterator = skus.iterator();
        }
        while (true) {
            if (!skuIterator.hasNext()) {
                // The full stored list is returned, including skus that were not acknowledged.
                return (List) skus;
            }
            AugmentedSkuDetails details = (AugmentedSkuDetails) skuIterator.next();
            String sku = details.sku;
            // Details without a sku are skipped.
            if (sku != null) {
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    byte[] messageBytes = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, messageBytes, new byte[]{});
                    throw null;
                }
                // Only skus listed in purchaseStore.extraIds are checked for a stored purchase.
                if (handler.extraIds.contains(sku)) {
                    PurchaseManager store = proxy.skuRepository;
                    if (store == null) {
                        byte[] messageBytes = {};
                        ErrorReporter.throwUninitialized(StringTable.codec, messageBytes, new byte[]{});
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = (Iterable) skus;
                    cont.L$2 = (Iterator) skuIterator;
                    cont.L$3 = details;
                    cont.label = 3;
                    // getProduct returns the stored purchase for the sku, or null when there is
                    // none.
                    Object vipPurchase = store.getProduct(sku, cont);
                    if (vipPurchase == suspended) {
                        return suspended;
                    }
                    if ((NonConsumePurchase) vipPurchase != null) {
                        PurchaseManager updateStore = proxy.skuRepository;
                        if (updateStore == null) {
                            bs = new byte[]{};
                            ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                            throw null;
                        }
                        cont.L$0 = proxy;
                        cont.L$1 = (Iterable) skus;
                        cont.L$2 = (Iterator) skuIterator;
                        cont.L$3 = null;
                        cont.label = 4;
                        // acknowledge is called with the details and false; when it completes at
                        // once, the loop continues without leaving the method.
                        if (updateStore.acknowledge(details, false, cont) == suspended) {
                            // The loop is left only when acknowledge suspends.
                            break;
                        }
                    }
                }
            }
        }
        // Reached only through the break above, so it passes the suspension of acknowledge up to
        // the caller.
        return suspended;
    }

    /**
     * Consumes every purchase that skuRepository lists through billingClient, one after another.
     * It then asks the store to consume the ids in purchaseStore.extraIds and finally sends a VIP
     * status refresh when a listener is present. It does not check enabled.
     */
    public final Object debugConsumeNonPurchase(Continuation<? super Unit> continuation) {
        // L$1 holds the purchase iterator, so a resume after consumePurchase continues with the
        // next purchase.
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {598, 600}, m = "debugConsumeNonPurchase")
        final class DebugConsumeContinuation extends ContinuationImpl {
            public BillingPayManagerProxy L$0;
            public Iterator L$1;
            public Object result;
            public int label;

            public DebugConsumeContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return BillingPayManagerProxy.this.debugConsumeNonPurchase(this);
            }
        }
        DebugConsumeContinuation cont;
        restore: {
            if ((Object) continuation instanceof DebugConsumeContinuation) {
                cont = (DebugConsumeContinuation) (Object) continuation;
                int savedLabel = cont.label;
                if ((savedLabel & 0x80000000) != 0) {
                    cont.label = savedLabel - Integer.MIN_VALUE;
                    break restore;
                }
            }
            cont = new DebugConsumeContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        BillingPayManagerProxy proxy;
        refreshVip: {
            Iterator purchaseIterator;
            // Resume points: 1 after each consumePurchase, 2 after store.consume.
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        byte[] bs = {};
                        StringTable.codec.getClass();
                        String message = StringDecoder.decode(bs, new byte[]{});
                        throw new IllegalStateException(message);
                    }
                    proxy = cont.L$0;
                    ResultKt.throwOnFailure(result);
                    break refreshVip;
                }
                purchaseIterator = (Iterator) cont.L$1;
                proxy = cont.L$0;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                PurchaseCache source = skuRepository;
                if (source == null) {
                    byte[] bs = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                    throw null;
                }
                // The purchase list is read once at the start; later changes to it are not seen by
                // this loop.
                purchaseIterator = source.getPurchases().iterator();
                proxy = this;
            }
            while (purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                BillingPayClient client = proxy.billingClient;
                if (client == null) {
                    byte[] bs = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                    throw null;
                }
                cont.L$0 = proxy;
                cont.L$1 = (Iterator) purchaseIterator;
                cont.label = 1;
                // The result of consumePurchase is not inspected; a failure stops the loop only
                // when it arrives as an exception through result.
                if (client.consumePurchase(purchase, cont) == suspended) {
                    return suspended;
                }
            }
            PurchaseManager store = proxy.skuRepository;
            if (store == null) {
                byte[] bs = {};
                ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                throw null;
            }
            PurchaseUpdateHandler handler = proxy.purchaseStore;
            if (handler == null) {
                byte[] bs = {};
                ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                throw null;
            }
            List<String> subscriptionSkus = handler.extraIds;
            cont.L$0 = proxy;
            // The iterator is released before store.consume, since the label 2 branch needs only
            // the proxy.
            cont.L$1 = null;
            cont.label = 2;
            if (store.consume(subscriptionSkus, cont) == suspended) {
                return suspended;
            }
        }
        VipManager vipManager = proxy.vipManager;
        // A missing VIP manager or delegate skips the notification without error.
        if (vipManager != null) {
            VipStatusListener listener = vipManager.delegate;
            if (listener != null) {
                listener.vipStatusRefresh();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null while disabled. Otherwise it delegates to findAugmentSkuDetailsByAll with a
     * fixed product type taken from the string table, so the local-or-remote order follows
     * queryRemoteFirst.
     */
    public final Object findAugmentSkuDetails(List<String> productIds, Continuation<? super List<AugmentedSkuDetails>> continuation) {
        if (!enabled) {
            ProcessGuard.getLogger().log(NOT_INITIALIZED_MESSAGE);
            return null;
        }
        byte[] bs = {};
        StringTable.codec.getClass();
        return findAugmentSkuDetailsByAll(productIds, StringDecoder.decode(bs, new byte[]{}), continuation);
    }

    /**
     * Non-null view of purchaseStore that throws while the field is unset.
     */
    public final PurchaseUpdateHandler getPurchaseStore() {
        PurchaseUpdateHandler handler = this.purchaseStore;
        if (handler == null) {
            byte[] bs = {};
            ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
            throw null;
        }
        return handler;
    }

    /**
     * Non-null view of the exception handler used by refresh and connect; throws while it is
     * unset.
     */
    public final CoroutineExceptionHandler getCoroutineScope() {
        CoroutineExceptionHandler scope = this.coroutineScope;
        if (scope == null) {
            byte[] bs = {};
            ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
            throw null;
        }
        return scope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context.getCoroutineContext();
    }

    // Equal ids start a plain purchase; different ids change the subscription from oldProductId to productId.
    public final Object launchBillingFlow(Activity activity, String productId, String oldProductId, PurchaseListener listener, Continuation<? super Unit> continuation) {
        // Parameters are copied into locals because resumed states restore them from the
        // continuation instead of the null arguments.
        Activity targetActivity = activity;
        String targetId = productId;
        PurchaseListener targetListener = listener;
        // L$0 to L$4 hold the proxy, the activity or id, the product id, the old id or listener,
        // and the listener, depending on the label being resumed.
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {301, 314, 325, 338,
                344}, m = "launchBillingFlow")
        final class LaunchBillingFlowContinuation extends ContinuationImpl {
            public BillingPayManagerProxy L$0;
            public Object L$1;
            public String L$2;
            public Object L$3;
            public PurchaseListener L$4;
            public Object result;
            public int label;

            public LaunchBillingFlowContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return BillingPayManagerProxy.this.launchBillingFlow(null, null, null, null, this);
            }
        }
        LaunchBillingFlowContinuation cont;
        restore: {
            if ((Object) continuation instanceof LaunchBillingFlowContinuation) {
                cont = (LaunchBillingFlowContinuation) (Object) continuation;
                int savedLabel = cont.label;
                if ((savedLabel & 0x80000000) != 0) {
                    cont.label = savedLabel - Integer.MIN_VALUE;
                    break restore;
                }
            }
            cont = new LaunchBillingFlowContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        BillingPayManagerProxy proxy;
        Unit upgradeOutcome;
        upgradeResult: {
            BillingResult upgradeBillingResult;
            upgradeLaunched: {
                String oldId;
                upgradeFound: {
                    BillingPayManagerProxy purchaseProxy;
                    Unit purchaseOutcome;
                    purchaseDone: {
                        purchaseLaunched: {
                            // Resume points: 1 after the details lookup for a plain purchase, 2
                            // after launching it, 3 after the details lookup for a subscription
                            // change, 4 after the change launch without a token, 5 after the
                            // change launch with a token.
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    throw new IllegalStateException(StringTable.lookupText(new byte[]{},
                                                            new byte[]{}));
                                                }
                                                // Labels 4 and 5 need only the proxy and the product
                                                // id, which is used when reporting a failed launch.
                                                targetId = (String) cont.L$1;
                                                proxy = cont.L$0;
                                                ResultKt.throwOnFailure(result);
                                                upgradeBillingResult = (BillingResult) result;
                                                break upgradeLaunched;
                                            }
                                            targetId = (String) cont.L$1;
                                            proxy = cont.L$0;
                                            ResultKt.throwOnFailure(result);
                                            upgradeBillingResult = (BillingResult) result;
                                            break upgradeLaunched;
                                        }
                                        targetListener = cont.L$4;
                                        oldId = (String) cont.L$3;
                                        targetId = cont.L$2;
                                        targetActivity = (Activity) cont.L$1;
                                        proxy = cont.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break upgradeFound;
                                    }
                                    targetId = (String) cont.L$1;
                                    purchaseProxy = cont.L$0;
                                    ResultKt.throwOnFailure(result);
                                    break purchaseLaunched;
                                }
                                targetListener = (PurchaseListener) cont.L$3;
                                targetId = cont.L$2;
                                targetActivity = (Activity) cont.L$1;
                                purchaseProxy = cont.L$0;
                                ResultKt.throwOnFailure(result);
                            } else {
                                ResultKt.throwOnFailure(result);
                                if (!enabled) {
                                    ProcessGuard.getLogger().log(NOT_INITIALIZED_MESSAGE);
                                    return Unit.INSTANCE;
                                }
                                // Both ids must be non-empty even for a plain purchase, which
                                // passes the same id twice. For example, productId "a" with an
                                // empty oldProductId is logged as an error and nothing is
                                // launched.
                                if (productId.length() == 0 || oldProductId.length() == 0) {
                                    ProcessGuard.getLogger()
                                            .error(StringTable.lookupText(new byte[]{}, new byte[]{}));
                                    return Unit.INSTANCE;
                                }
                                if (!Intrinsics.areEqual(productId, oldProductId)) {
                                    String type = StringTable.lookupText(new byte[]{},
                                            new byte[]{});
                                    cont.L$0 = this;
                                    cont.L$1 = activity;
                                    cont.L$2 = productId;
                                    // The old id is kept in a local for the direct path and in L$3
                                    // for a resume at label 3.
                                    oldId = oldProductId;
                                    cont.L$3 = oldProductId;
                                    cont.L$4 = listener;
                                    cont.label = 3;
                                    result = findProductDetailsById(productId, type, cont);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    proxy = this;
                                    break upgradeFound;
                                }
                                String type = StringTable.lookupText(new byte[]{},
                                        new byte[]{});
                                cont.L$0 = this;
                                cont.L$1 = activity;
                                cont.L$2 = productId;
                                cont.L$3 = listener;
                                cont.label = 1;
                                result = findProductDetailsById(productId, type, cont);
                                if (result == suspended) {
                                    return suspended;
                                }
                                purchaseProxy = this;
                            }
                            ProductDetails details = (ProductDetails) result;
                            // Unknown product details skip the launch; the null outcome leads to
                            // reportLaunchError with a null result below.
                            if (details == null) {
                                purchaseOutcome = null;
                                break purchaseDone;
                            }
                            PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            // When isReady returns true, the method logs and returns without
                            // attaching the listener, launching or reporting an error.
                            if (handler.isReady()) {
                                ProcessGuard.getLogger()
                                        .debug(StringTable.lookupText(new byte[]{}, new byte[]{}));
                                return Unit.INSTANCE;
                            }
                            PurchaseUpdateHandler listenerHandler = purchaseProxy.purchaseStore;
                            if (listenerHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            // The caller's listener is attached only on the path that goes on to
                            // launch the billing flow.
                            listenerHandler.attach(targetListener);
                            BillingPayClient client = purchaseProxy.billingClient;
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                                throw null;
                            }
                            cont.L$0 = purchaseProxy;
                            cont.L$1 = targetId;
                            // Only the proxy and the id survive the launch, so the other saved
                            // slots are cleared.
                            cont.L$2 = null;
                            cont.L$3 = null;
                            cont.label = 2;
                            result = client.launchBilling(targetActivity, details, cont);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        BillingResult billingResult = (BillingResult) result;
                        ProcessGuard.getLogger()
                                .debug(StringTable.lookupText(new byte[]{}, new byte[]{}) + billingResult);
                        // 0 is BillingResponseCode.OK in the Play Billing library; any other code
                        // is passed with the full result to reportLaunchError.
                        if (billingResult.getResponseCode() != 0) {
                            PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            handler.reportLaunchError(targetId, billingResult);
                        }
                        purchaseOutcome = Unit.INSTANCE;
                    }
                    // purchaseOutcome is null only when no details were found, so this report
                    // carries no BillingResult.
                    if (purchaseOutcome == null) {
                        PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                        if (handler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{},
                                    new byte[]{}));
                            throw null;
                        }
                        handler.reportLaunchError(targetId, null);
                    }
                    return Unit.INSTANCE;
                }
                ProductDetails details = (ProductDetails) result;
                if (details == null) {
                    upgradeOutcome = null;
                    break upgradeResult;
                }
                VipManager vipManager = proxy.vipManager;
                VipStatus vipStatus;
                String purchaseToken;
                // The token comes from the current VIP purchase; it is null when there is no VIP
                // manager or no current purchase.
                if (vipManager != null && (vipStatus = vipManager.getCurrentPurchase()) != null) {
                    purchaseToken = vipStatus.purchaseToken;
                } else {
                    purchaseToken = null;
                }
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (handler.isReady()) {
                    ProcessGuard.getLogger()
                            .debug(StringTable.lookupText(new byte[]{},
                            new byte[]{}));
                    return Unit.INSTANCE;
                }
                PurchaseUpdateHandler listenerHandler = proxy.purchaseStore;
                if (listenerHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                listenerHandler.attach(targetListener);
                // The non-legacy launch passes the old id and the token; the legacy launch goes
                // through the defaulted overload with null in the token position.
                if (!proxy.legacyFlow) {
                    BillingPayClient client = proxy.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = targetId;
                    cont.L$2 = null;
                    cont.L$3 = null;
                    cont.L$4 = null;
                    cont.label = 5;
                    result = client.launchBilling(targetActivity, details, oldId, purchaseToken, cont);
                    if (result == suspended) {
                        return suspended;
                    }
                    upgradeBillingResult = (BillingResult) result;
                } else {
                    BillingPayClient client = proxy.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = targetId;
                    cont.L$2 = null;
                    cont.L$3 = null;
                    cont.L$4 = null;
                    cont.label = 4;
                    result = BillingPayClient.launchBilling$default(client, targetActivity, details, oldId, null, cont, 8);
                    if (result == suspended) {
                        return suspended;
                    }
                    upgradeBillingResult = (BillingResult) result;
                }
            }
            ProcessGuard.getLogger()
                    .debug(StringTable.lookupText(new byte[]{},
                    new byte[]{}) + upgradeBillingResult);
            // As with a plain purchase, any response code other than OK is reported with the
            // result for the requested id.
            if (upgradeBillingResult.getResponseCode() != 0) {
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                    throw null;
                }
                handler.reportLaunchError(targetId, upgradeBillingResult);
            }
            upgradeOutcome = Unit.INSTANCE;
        }
        // upgradeOutcome is null only when the new product's details were missing.
        if (upgradeOutcome == null) {
            PurchaseUpdateHandler handler = proxy.purchaseStore;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.lookupText(new byte[]{}, new byte[]{}));
                throw null;
            }
            handler.reportLaunchError(targetId, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Launches RefreshTask on Dispatchers.Default with the handler from getCoroutineScope and
     * returns without waiting for the purchase query; while disabled it only logs.
     */
    @MainThread
    public final void refresh() {
        if (!enabled) {
            ProcessGuard.getLogger().log(NOT_INITIALIZED_MESSAGE);
        } else {
            BuildersKt.launch(this, Dispatchers.getDefault().plus(getCoroutineScope()), CoroutineStart.DEFAULT, new RefreshTask(this, null));
        }
    }

    // After the first connection: the purchases the user owns are asked for at once.
    public final void initialize() {
        refresh();
    }

    // A billing screen came back to the front: the connection is made again if it was lost.
    public final void connect() {
        if (enabled) {
            // Runs on the main dispatcher with connectOnly set and does nothing at all while
            // disabled, not even logging.
            BuildersKt.launch(this, Dispatchers.getMain().plus(getCoroutineScope()), CoroutineStart.DEFAULT, new RefreshTask(this, null, true));
        }
    }

    // refresh() and connect() as a coroutine: query the owned purchases, or only ensure the connection.
    public static final class RefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final BillingPayManagerProxy proxy;
        /**
         * True selects ensureConnection, false queryPurchasesAsync.
         */
        public final boolean connectOnly;
        /**
         * 0 before the first run, 1 once the client call has been made; a resume sees 1 and
         * finishes.
         */
        public int label;

        public RefreshTask(BillingPayManagerProxy proxy, Continuation completion) {
            this(proxy, completion, false);
        }

        public RefreshTask(BillingPayManagerProxy proxy, Continuation completion, boolean connectOnly) {
            // Arity 2 matches the Function2 shape used by launch, a receiver scope and a
            // continuation.
            super(2, completion);
            this.proxy = proxy;
            this.connectOnly = connectOnly;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // Each new instance copies proxy and connectOnly and starts with label 0.
            return new RefreshTask(proxy, completion, connectOnly);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // invoke builds a fresh task for the completion and starts it with Unit as the initial
            // result.
            return ((RefreshTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure delivered on resume is rethrown here, before the label is checked.
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                Object outcome = connectOnly ? proxy.billingClient.ensureConnection(this) : proxy.billingClient.queryPurchasesAsync(this);
                // On suspension the marker goes up; when the call completes, invokeSuspend runs
                // again, skips the branch and returns Unit.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        /**
         * Settings holder with id lists, a debug flag, a VIP listener and verifier options; only
         * getOptions guards against an unset value.
         */
        public static final class ProxyConfig {
            public List<String> productIds;
            public List<String> subscriptionIds;
            public List<String> consumableIds;
            public ValueHolder<Boolean> debugMode;
            public VipStatusListener vipStatusListener;
            public PurchaseVerifier options;

            public final PurchaseVerifier getOptions() {
                PurchaseVerifier current = options;
                if (current == null) {
                    byte[] bs = {};
                    ErrorReporter.throwUninitialized(StringTable.codec, bs, new byte[]{});
                    throw null;
                }
                return current;
            }
        }
    }

    /**
     * INSTANCE is built when Holder is first initialized, which the JVM does once and under its
     * class-initialization lock.
     */
    public static final class Holder {
        public static final BillingPayManagerProxy INSTANCE = new BillingPayManagerProxy();
    }
}
