package billing.pay;

import a4.q;

import android.app.Activity;

import androidx.annotation.MainThread;

import api.BillingCallback;
import api.BillingOptions;
import api.PurchaseListener;
import api.VipStatusListener;

import app.billing.pay.BillingPayClient;
import app.billing.pay.StringTable;
import app.billing.pay.log.BillingLog;
import app.billing.log.PurchaseUpdateHandler;
import app.billing.purchase.PurchaseManager;
import app.billing.pay.purchase.SkuStore;
import app.billing.pay.store.PurchaseSource;
import app.vip.VipManager;
import app.billing.pay.vip.VipPurchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import dj.f0_2;
import dj.i0_2;
import dj.j0_2;
import dj.y0;

import errors.PropertyErrors;

import fi.g_2;
import fi.h_2;
import fi.y;

import ij.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ji.d;

import logging.Logger;

import model.AugmentedSkuDetails;
import model.ValueHolder;
import model.VipStatus;

import strings.StringDecoder;

import billing.e0;

public final class BillingPayManagerProxy implements i0_2 {
    // Logged when a call arrives while the proxy is not enabled.
    public static final String NOT_INITIALIZED_MESSAGE;
    public static final Companion Companion;
    public f0_2 coroutineScope;
    public boolean enabled;
    public Logger logger;
    public PurchaseManager skuRepository;
    public BillingPayClient billingClient;
    public PurchaseUpdateHandler purchaseStore;
    public VipManager vipManager;
    public BillingCallback callback;
    public boolean legacyFlow;
    public boolean queryRemoteFirst;
    public final f_2 context = j0_2.b();
    public final g_2 cacheLazy = q.n(h_2.NONE, CacheFactory.INSTANCE);

    static {
        byte[] bs = {};
        StringTable.INSTANCE.getClass();
        StringDecoder.decode(bs, new byte[]{});
        NOT_INITIALIZED_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        Companion = new Companion();
    }

    public final Object findProductDetailsById(String productId, String productType, d<? super ProductDetails> continuation) {
        @li.e(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = 361, m = "findProductDetailsById")
        final class FindProductDetailsContinuation extends li.c_2 {
            public Object result;
            public int label;

            public FindProductDetailsContinuation(d completion) {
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
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = cont.label;
        ProductDetails noDetails = null;
        if (label != 0) {
            if (label != 1) {
                byte[] bs = {};
                StringTable.INSTANCE.getClass();
                String message = StringDecoder.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            e0.c(result);
        } else {
            e0.c(result);
            BillingPayClient client = this.billingClient;
            if (client == null) {
                byte[] bs = {};
                PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                throw null;
            }
            String[] ids = {productId};
            gi.f_2 idCollection = new gi.f_2<>(ids, true);
            ArrayList idList = new ArrayList<>(idCollection);
            cont.label = 1;
            result = client.queryProductDetails(idList, productType, cont);
            if (result == suspended) {
                return suspended;
            }
        }
        List detailsList = (List) result;
        return detailsList != null ? (ProductDetails) gi.q.y(0, detailsList) : noDetails;
    }

    // Reads the local store or Google Play first, depending on queryRemoteFirst, and falls back to the other source.
    public final Object findAugmentSkuDetailsByAll(List<String> productIds, String productType, d<? super List<AugmentedSkuDetails>> continuation) {
        List ids = productIds;
        @li.e(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {406, 409, 416, 431}, m = "findAugmentSkuDetailsByAll")
        final class FindAugmentSkuDetailsContinuation extends li.c_2 {
            public BillingPayManagerProxy L$0;
            public Collection L$1;
            public Object L$2;
            public Collection L$3;
            public Iterator L$4;
            public Object result;
            public int label;

            public FindAugmentSkuDetailsContinuation(d completion) {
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
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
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
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    byte[] bs = {};
                                    StringTable.INSTANCE.getClass();
                                    String message = StringDecoder.decode(bs, new byte[]{});
                                    throw new IllegalStateException(message);
                                }
                                e0.c(result);
                                Collection remoteSkus = (List) result;
                                return remoteSkus;
                            }
                            idIterator = (Iterator) cont.L$4;
                            localSkus = (Collection) cont.L$3;
                            type = (String) cont.L$2;
                            ids = (List) cont.L$1;
                            proxy = cont.L$0;
                            e0.c(result);
                            AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                            if (details != null) {
                                localSkus.add(details);
                            }
                            break localLoop;
                        }
                        fallbackIterator = (Iterator) cont.L$2;
                        fallbackSkus = (Collection) cont.L$1;
                        fallbackProxy = cont.L$0;
                        e0.c(result);
                        AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                        if (details != null) {
                            fallbackSkus.add(details);
                        }
                        break fallbackLoop;
                    }
                    ids = (List) cont.L$1;
                    fallbackProxy = cont.L$0;
                    e0.c(result);
                } else {
                    e0.c(result);
                    if (!queryRemoteFirst) {
                        type = productType;
                        localSkus = new ArrayList<>();
                        idIterator = productIds.iterator();
                        proxy = this;
                        break localLoop;
                    }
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
                if (skus != null && !skus.isEmpty()) {
                    return skus;
                }
                fallbackSkus = new ArrayList<>();
                fallbackIterator = ids.iterator();
            }
            while (fallbackIterator.hasNext()) {
                String id = (String) fallbackIterator.next();
                SkuStore store = fallbackProxy.skuRepository;
                if (store == null) {
                    byte[] bs = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                cont.L$0 = fallbackProxy;
                cont.L$1 = (Collection) fallbackSkus;
                cont.L$2 = fallbackIterator;
                cont.label = 2;
                Object found = store.getSkuDetails(id, cont);
                if (found == suspended) {
                    return suspended;
                }
                AugmentedSkuDetails details = (AugmentedSkuDetails) found;
                if (details != null) {
                    fallbackSkus.add(details);
                }
            }
            return (List) fallbackSkus;
        }
        while (idIterator.hasNext()) {
            String id = (String) idIterator.next();
            SkuStore store = proxy.skuRepository;
            if (store == null) {
                byte[] bs = {};
                PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                throw null;
            }
            cont.L$0 = proxy;
            cont.L$1 = (Collection) ids;
            cont.L$2 = type;
            cont.L$3 = (Collection) localSkus;
            cont.L$4 = (Iterator) idIterator;
            cont.label = 3;
            Object found = store.getSkuDetails(id, cont);
            if (found == suspended) {
                return suspended;
            }
            AugmentedSkuDetails details = (AugmentedSkuDetails) found;
            if (details != null) {
                localSkus.add(details);
            }
        }
        List localList = (List) localSkus;
        if (!localList.isEmpty() && localList.size() == ids.size()) {
            return localList;
        }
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
    public final Object findSkuFromGooglePlayAndUpdate(List<String> productIds, String productType, d<? super List<AugmentedSkuDetails>> continuation) {
        @li.e(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {444, 455, 462, 464}, m = "findSkuFromGooglePlayAndUpdate")
        final class FindSkuFromGooglePlayContinuation extends li.c_2 {
            public BillingPayManagerProxy L$0;
            public Iterable L$1;
            public Iterator L$2;
            public AugmentedSkuDetails L$3;
            public Object result;
            public int label;

            public FindSkuFromGooglePlayContinuation(d completion) {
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
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = cont.label;
        List noSkus = null;
        Iterator skuIterator;
        BillingPayManagerProxy proxy;
        Iterable skus;
        byte[] bs;
        updateLoop: {
            storeSkus: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    byte[] messageBytes = {};
                                    StringTable.INSTANCE.getClass();
                                    String message = StringDecoder.decode(messageBytes, new byte[]{});
                                    throw new IllegalStateException(message);
                                }
                                skuIterator = (Iterator) cont.L$2;
                                skus = (Iterable) cont.L$1;
                                proxy = cont.L$0;
                                e0.c(result);
                                break updateLoop;
                            }
                            AugmentedSkuDetails pendingDetails = cont.L$3;
                            skuIterator = (Iterator) cont.L$2;
                            skus = (Iterable) cont.L$1;
                            proxy = cont.L$0;
                            e0.c(result);
                            if ((VipPurchase) result != null) {
                                SkuStore store = proxy.skuRepository;
                                if (store == null) {
                                    bs = new byte[]{};
                                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                                    throw null;
                                }
                                cont.L$0 = proxy;
                                cont.L$1 = (Iterable) skus;
                                cont.L$2 = (Iterator) skuIterator;
                                cont.L$3 = null;
                                cont.label = 4;
                                if (store.updateCanPurchase(pendingDetails, false, cont) == suspended) {
                                    return suspended;
                                }
                            }
                            break updateLoop;
                        }
                        proxy = cont.L$0;
                        e0.c(result);
                        break storeSkus;
                    }
                    proxy = cont.L$0;
                    e0.c(result);
                } else {
                    e0.c(result);
                    Logger log = BillingLog.getLogger();
                    byte[] messageBytes = {};
                    StringTable.INSTANCE.getClass();
                    log.log(StringDecoder.decode(messageBytes, new byte[]{}));
                    BillingPayClient client = this.billingClient;
                    if (client == null) {
                        ti.l_2.l(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = this;
                    cont.label = 1;
                    result = client.queryProductDetails(productIds, productType, cont);
                    if (result == suspended) {
                        return suspended;
                    }
                    proxy = this;
                }
                List detailsList = (List) result;
                if (detailsList == null) {
                    Logger log = BillingLog.getLogger();
                    byte[] messageBytes = {};
                    StringTable.INSTANCE.getClass();
                    log.log(StringDecoder.decode(messageBytes, new byte[]{}));
                    return null;
                }
                SkuStore store = proxy.skuRepository;
                if (store == null) {
                    byte[] messageBytes = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, messageBytes, new byte[]{});
                    throw null;
                }
                cont.L$0 = proxy;
                cont.label = 2;
                result = store.updateSkuDetails(detailsList, cont);
                if (result == suspended) {
                    return suspended;
                }
            }
            skus = (List) result;
            if (skus == null) {
                return noSkus;
            }
            skuIterator = skus.iterator();
        }
        while (true) {
            if (!skuIterator.hasNext()) {
                return (List) skus;
            }
            AugmentedSkuDetails details = (AugmentedSkuDetails) skuIterator.next();
            String sku = details.sku;
            if (sku != null) {
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    byte[] messageBytes = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, messageBytes, new byte[]{});
                    throw null;
                }
                if (handler.subscriptionSkus.contains(sku)) {
                    SkuStore store = proxy.skuRepository;
                    if (store == null) {
                        byte[] messageBytes = {};
                        PropertyErrors.throwUninitialized(StringTable.INSTANCE, messageBytes, new byte[]{});
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = (Iterable) skus;
                    cont.L$2 = (Iterator) skuIterator;
                    cont.L$3 = details;
                    cont.label = 3;
                    Object vipPurchase = store.getVipPurchase(sku, cont);
                    if (vipPurchase == suspended) {
                        return suspended;
                    }
                    if ((VipPurchase) vipPurchase != null) {
                        SkuStore updateStore = proxy.skuRepository;
                        if (updateStore == null) {
                            bs = new byte[]{};
                            PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                            throw null;
                        }
                        cont.L$0 = proxy;
                        cont.L$1 = (Iterable) skus;
                        cont.L$2 = (Iterator) skuIterator;
                        cont.L$3 = null;
                        cont.label = 4;
                        if (updateStore.updateCanPurchase(details, false, cont) == suspended) {
                            break;
                        }
                    }
                }
            }
        }
        return suspended;
    }

    public final Object debugConsumeNonPurchase(d<? super y> continuation) {
        @li.e(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {598, 600}, m = "debugConsumeNonPurchase")
        final class DebugConsumeContinuation extends li.c_2 {
            public BillingPayManagerProxy L$0;
            public Iterator L$1;
            public Object result;
            public int label;

            public DebugConsumeContinuation(d completion) {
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
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = cont.label;
        BillingPayManagerProxy proxy;
        refreshVip: {
            Iterator purchaseIterator;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        byte[] bs = {};
                        StringTable.INSTANCE.getClass();
                        String message = StringDecoder.decode(bs, new byte[]{});
                        throw new IllegalStateException(message);
                    }
                    proxy = cont.L$0;
                    e0.c(result);
                    break refreshVip;
                }
                purchaseIterator = (Iterator) cont.L$1;
                proxy = cont.L$0;
                e0.c(result);
            } else {
                e0.c(result);
                PurchaseSource source = skuRepository;
                if (source == null) {
                    byte[] bs = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                purchaseIterator = source.getPurchases().iterator();
                proxy = this;
            }
            while (purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                BillingPayClient client = proxy.billingClient;
                if (client == null) {
                    byte[] bs = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                cont.L$0 = proxy;
                cont.L$1 = (Iterator) purchaseIterator;
                cont.label = 1;
                if (client.consumePurchase(purchase, cont) == suspended) {
                    return suspended;
                }
            }
            SkuStore store = proxy.skuRepository;
            if (store == null) {
                byte[] bs = {};
                PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                throw null;
            }
            PurchaseUpdateHandler handler = proxy.purchaseStore;
            if (handler == null) {
                byte[] bs = {};
                PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                throw null;
            }
            List<String> subscriptionSkus = handler.subscriptionSkus;
            cont.L$0 = proxy;
            cont.L$1 = null;
            cont.label = 2;
            if (store.resetSkus(subscriptionSkus, cont) == suspended) {
                return suspended;
            }
        }
        VipManager vipManager = proxy.vipManager;
        if (vipManager != null) {
            VipStatusListener listener = vipManager.vipStatusListener;
            if (listener != null) {
                listener.vipStatusRefresh();
            }
        }
        return y.a;
    }

    public final Object findAugmentSkuDetails(List<String> productIds, d<? super List<AugmentedSkuDetails>> continuation) {
        if (!enabled) {
            BillingLog.getLogger().log(NOT_INITIALIZED_MESSAGE);
            return null;
        }
        byte[] bs = {};
        StringTable.INSTANCE.getClass();
        return findAugmentSkuDetailsByAll(productIds, StringDecoder.decode(bs, new byte[]{}), continuation);
    }

    public final PurchaseUpdateHandler getPurchaseStore() {
        PurchaseUpdateHandler handler = this.purchaseStore;
        if (handler == null) {
            byte[] bs = {};
            PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
            throw null;
        }
        return handler;
    }

    public final f0_2 getCoroutineScope() {
        f0_2 scope = this.coroutineScope;
        if (scope == null) {
            byte[] bs = {};
            PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
            throw null;
        }
        return scope;
    }

    @Override
    public final ji.f_2 getCoroutineContext() {
        return context.b;
    }

    // Equal ids start a plain purchase; different ids change the subscription from oldProductId to productId.
    public final Object launchBillingFlow(Activity activity, String productId, String oldProductId, PurchaseListener listener, d<? super y> continuation) {
        Activity targetActivity = activity;
        String targetId = productId;
        PurchaseListener targetListener = listener;
        @li.e(c = "com.billing.pay.BillingPayManagerProxy", f = "BillingPayManagerProxy.kt", l = {301, 314, 325, 338,
                344}, m = "launchBillingFlow")
        final class LaunchBillingFlowContinuation extends li.c_2 {
            public BillingPayManagerProxy L$0;
            public Object L$1;
            public String L$2;
            public Object L$3;
            public PurchaseListener L$4;
            public Object result;
            public int label;

            public LaunchBillingFlowContinuation(d completion) {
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
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = cont.label;
        BillingPayManagerProxy proxy;
        y upgradeOutcome;
        upgradeResult: {
            BillingResult upgradeBillingResult;
            upgradeLaunched: {
                String oldId;
                upgradeFound: {
                    BillingPayManagerProxy purchaseProxy;
                    y purchaseOutcome;
                    purchaseDone: {
                        purchaseLaunched: {
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    throw new IllegalStateException(StringTable.decode(new byte[]{},
                                                            new byte[]{}));
                                                }
                                                targetId = (String) cont.L$1;
                                                proxy = cont.L$0;
                                                e0.c(result);
                                                upgradeBillingResult = (BillingResult) result;
                                                break upgradeLaunched;
                                            }
                                            targetId = (String) cont.L$1;
                                            proxy = cont.L$0;
                                            e0.c(result);
                                            upgradeBillingResult = (BillingResult) result;
                                            break upgradeLaunched;
                                        }
                                        targetListener = cont.L$4;
                                        oldId = (String) cont.L$3;
                                        targetId = cont.L$2;
                                        targetActivity = (Activity) cont.L$1;
                                        proxy = cont.L$0;
                                        e0.c(result);
                                        break upgradeFound;
                                    }
                                    targetId = (String) cont.L$1;
                                    purchaseProxy = cont.L$0;
                                    e0.c(result);
                                    break purchaseLaunched;
                                }
                                targetListener = (PurchaseListener) cont.L$3;
                                targetId = cont.L$2;
                                targetActivity = (Activity) cont.L$1;
                                purchaseProxy = cont.L$0;
                                e0.c(result);
                            } else {
                                e0.c(result);
                                if (!enabled) {
                                    BillingLog.getLogger().log(NOT_INITIALIZED_MESSAGE);
                                    return y.a;
                                }
                                if (productId.length() == 0 || oldProductId.length() == 0) {
                                    BillingLog.getLogger()
                                            .error(StringTable.decode(new byte[]{}, new byte[]{}));
                                    return y.a;
                                }
                                if (!ti.l_2.a(productId, oldProductId)) {
                                    String type = StringTable.decode(new byte[]{},
                                            new byte[]{});
                                    cont.L$0 = this;
                                    cont.L$1 = activity;
                                    cont.L$2 = productId;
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
                                String type = StringTable.decode(new byte[]{},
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
                            if (details == null) {
                                purchaseOutcome = null;
                                break purchaseDone;
                            }
                            PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                            if (handler == null) {
                                ti.l_2.l(StringTable.decode(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            if (handler.isPurchasing()) {
                                BillingLog.getLogger()
                                        .debug(StringTable.decode(new byte[]{}, new byte[]{}));
                                return y.a;
                            }
                            PurchaseUpdateHandler listenerHandler = purchaseProxy.purchaseStore;
                            if (listenerHandler == null) {
                                ti.l_2.l(StringTable.decode(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            listenerHandler.setListener(targetListener);
                            BillingPayClient client = purchaseProxy.billingClient;
                            if (client == null) {
                                ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                                throw null;
                            }
                            cont.L$0 = purchaseProxy;
                            cont.L$1 = targetId;
                            cont.L$2 = null;
                            cont.L$3 = null;
                            cont.label = 2;
                            result = client.launchBillingFlow(targetActivity, details, cont);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        BillingResult billingResult = (BillingResult) result;
                        BillingLog.getLogger()
                                .debug(StringTable.decode(new byte[]{}, new byte[]{}) + billingResult);
                        if (billingResult.getResponseCode() != 0) {
                            PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                            if (handler == null) {
                                ti.l_2.l(StringTable.decode(new byte[]{},
                                        new byte[]{}));
                                throw null;
                            }
                            handler.onLaunchResult(targetId, billingResult);
                        }
                        purchaseOutcome = y.a;
                    }
                    if (purchaseOutcome == null) {
                        PurchaseUpdateHandler handler = purchaseProxy.purchaseStore;
                        if (handler == null) {
                            ti.l_2.l(StringTable.decode(new byte[]{},
                                    new byte[]{}));
                            throw null;
                        }
                        handler.onLaunchResult(targetId, null);
                    }
                    return y.a;
                }
                ProductDetails details = (ProductDetails) result;
                if (details == null) {
                    upgradeOutcome = null;
                    break upgradeResult;
                }
                VipManager vipManager = proxy.vipManager;
                VipStatus vipStatus;
                String purchaseToken;
                if (vipManager != null && (vipStatus = vipManager.getVipStatus()) != null) {
                    purchaseToken = vipStatus.purchaseToken;
                } else {
                    purchaseToken = null;
                }
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (handler.isPurchasing()) {
                    BillingLog.getLogger()
                            .debug(StringTable.decode(new byte[]{},
                            new byte[]{}));
                    return y.a;
                }
                PurchaseUpdateHandler listenerHandler = proxy.purchaseStore;
                if (listenerHandler == null) {
                    ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                listenerHandler.setListener(targetListener);
                if (!proxy.legacyFlow) {
                    BillingPayClient client = proxy.billingClient;
                    if (client == null) {
                        ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = targetId;
                    cont.L$2 = null;
                    cont.L$3 = null;
                    cont.L$4 = null;
                    cont.label = 5;
                    result = client.launchSubscriptionUpdateFlow(targetActivity, details, oldId, purchaseToken, cont);
                    if (result == suspended) {
                        return suspended;
                    }
                    upgradeBillingResult = (BillingResult) result;
                } else {
                    BillingPayClient client = proxy.billingClient;
                    if (client == null) {
                        ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    cont.L$0 = proxy;
                    cont.L$1 = targetId;
                    cont.L$2 = null;
                    cont.L$3 = null;
                    cont.L$4 = null;
                    cont.label = 4;
                    result = BillingPayClient.launchSubscriptionUpdateFlow$default(client, targetActivity, details, oldId, null, cont, 8);
                    if (result == suspended) {
                        return suspended;
                    }
                    upgradeBillingResult = (BillingResult) result;
                }
            }
            BillingLog.getLogger()
                    .debug(StringTable.decode(new byte[]{},
                    new byte[]{}) + upgradeBillingResult);
            if (upgradeBillingResult.getResponseCode() != 0) {
                PurchaseUpdateHandler handler = proxy.purchaseStore;
                if (handler == null) {
                    ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                handler.onLaunchResult(targetId, upgradeBillingResult);
            }
            upgradeOutcome = y.a;
        }
        if (upgradeOutcome == null) {
            PurchaseUpdateHandler handler = proxy.purchaseStore;
            if (handler == null) {
                ti.l_2.l(StringTable.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            handler.onLaunchResult(targetId, null);
        }
        return y.a;
    }

    @MainThread
    public final void refresh() {
        if (!enabled) {
            BillingLog.getLogger().log(NOT_INITIALIZED_MESSAGE);
        } else {
            dj.g_2.b(this, y0.a.plus(getCoroutineScope()), null, new RefreshTask(this, null), 2);
        }
    }

    public static final class Companion {
        public static final class Config {
            public List<String> productIds;
            public List<String> subscriptionIds;
            public List<String> consumableIds;
            public ValueHolder<Boolean> debugMode;
            public VipStatusListener vipStatusListener;
            public BillingOptions options;

            public final BillingOptions getOptions() {
                BillingOptions current = options;
                if (current == null) {
                    byte[] bs = {};
                    PropertyErrors.throwUninitialized(StringTable.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                return current;
            }
        }
    }

    public static final class Holder {
        public static final BillingPayManagerProxy INSTANCE = new BillingPayManagerProxy();
    }
}
