package app.billing.pay;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import dj.a2_2;
import dj.i0_2;
import dj.j1;
import dj.s0;
import dj.y0;

import fi.y;

import gi.m;
import gi.q;

import gj.a1_2;
import gj.c1;
import gj.l0_2;
import gj.m0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import si.p;

import app.billing.log.ProcessGuard;
import app.billing.log.PurchaseUpdateHandler;
import app.billing.PurchaseRecord;
import app.billing.pay.model.PurchaseState;

import billing.b0_2;
import billing.e0;
import billing.j0_2;
import billing.k0;
import billing.o;
import billing.r;
import billing.s;
import billing.t_2;

public final class BillingPayClient {
    public final Application application;
    public PurchaseUpdateHandler productConfig;
    public i0_2 scope;
    public final r3.e networkState;
    public final mj.a_2 mutex;
    public final m0_2<PurchaseRecord> purchaseEvents;
    public final fj.f_2<y> eventChannel;
    public final a1_2<PurchaseRecord> purchaseFlow;
    public final List<String> subscriptionAckIds;
    public final List<String> inAppAckIds;
    public final List<String> acknowledgedIds;
    public final s purchasesListener;
    public final t2.c_2 billingClient;

    public BillingPayClient(Application application, PurchaseUpdateHandler productConfig, i0_2 scope, r3.e networkState) {
        this.application = application;
        this.productConfig = productConfig;
        this.scope = scope;
        this.networkState = networkState;
        this.mutex = mj.f_2.a();
        this.purchaseEvents = c1.a(null);
        this.eventChannel = fj.i.a(1, null, 6);
        this.purchaseFlow = this.purchaseEvents;
        this.subscriptionAckIds = c.c_2.g();
        this.inAppAckIds = c.c_2.g();
        this.acknowledgedIds = c.c_2.g();
        this.purchasesListener = new c.b_2(this);
        com.android.billingclient.api.a_2 client = new com.android.billingclient.api.a_2(application, this.purchasesListener);
        StringTable.lookupText(new byte[]{}, new byte[]{});
        this.billingClient = client;
    }

    // Coroutine state machine: the continuation's label tells at which step to resume.
    public static final Object refreshPurchases(BillingPayClient client, ji.d continuation) {
        try {
            BillingPayClient self = client;
            RefreshPurchasesContinuation frame;
            resume: {
                if (continuation instanceof RefreshPurchasesContinuation) {
                    frame = (RefreshPurchasesContinuation) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new RefreshPurchasesContinuation(client, continuation);
            }
            Object result = frame.result;
            Object suspended = ki.a_2.COROUTINE_SUSPENDED;
            Purchase purchase;
            Iterator remaining;
            r purchasesResult;
            acknowledge: {
                scan: {
                    reconciled: {
                        List pending;
                        collected: {
                            Iterator iterator;
                            List acknowledged;
                            fetched: {
                                switch (frame.label) {
                                    case 0:
                                        {
                                            e0.c(result);
                                            t2.c_2 billingClient = client.billingClient;
                                            t_2.a_2 paramsBuilder = new t_2.a_2();
                                            paramsBuilder.a = p8.a_2.a(new byte[]{}, new byte[]{});
                                            t_2 params = new t_2(paramsBuilder);
                                            p8.a_2.a(new byte[]{}, new byte[]{});
                                            frame.L$0 = client;
                                            frame.label = 1;
                                            result = t2.h_2.a(billingClient, params, frame);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            break;
                                        }
                                    case 1:
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break;
                                    case 2:
                                        iterator = (Iterator) frame.L$4;
                                        acknowledged = (List) frame.L$3;
                                        pending = (List) frame.L$2;
                                        purchasesResult = (r) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break fetched;
                                    case 3:
                                        pending = (List) frame.L$2;
                                        purchasesResult = (r) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break collected;
                                    case 4:
                                        purchasesResult = (r) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break reconciled;
                                    case 5:
                                        purchase = (Purchase) frame.L$3;
                                        remaining = (Iterator) frame.L$2;
                                        purchasesResult = (r) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break acknowledge;
                                    case 6:
                                        remaining = (Iterator) frame.L$2;
                                        purchasesResult = (r) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        e0.c(result);
                                        break scan;
                                    default:
                                        throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                                }
                                purchasesResult = (r) result;
                                if (purchasesResult.a.a != 0) {
                                    t3.a_2 logger = ProcessGuard.getLogger();
                                    String prefix = p8.a_2.a(new byte[]{}, new byte[]{});
                                    com.android.billingclient.api.c_2 billingResult = purchasesResult.a;
                                    logger.e(prefix + billingResult.a + p8.a_2.a(new byte[]{},
                                            new byte[]{}) + billingResult.b);
                                    return purchasesResult.b;
                                }
                                pending = new ArrayList<>();
                                acknowledged = new ArrayList<>();
                                iterator = purchasesResult.b.iterator();
                            }
                            while (iterator.hasNext()) {
                                Purchase item = (Purchase) iterator.next();
                                t3.a_2 logger = ProcessGuard.getLogger();
                                logger.a(p8.a_2.a(new byte[]{}, new byte[]{}) + item);
                                ArrayList products = item.b();
                                p8.a_2.a(new byte[]{}, new byte[]{});
                                String productId = (String) q.y(0, products);
                                if (productId != null && item.c() == 1) {
                                    if (item.c.optBoolean("acknowledged", true)) {
                                        acknowledged.add(item);
                                        PurchaseState state = PurchaseState.PURCHASED;
                                        PurchaseRecord record = new PurchaseRecord(state, item, productId);
                                        frame.L$0 = self;
                                        frame.L$1 = purchasesResult;
                                        frame.L$2 = pending;
                                        frame.L$3 = acknowledged;
                                        frame.L$4 = iterator;
                                        frame.label = 2;
                                        if (self.clientSendPurchase(record, frame) == suspended) {
                                            return suspended;
                                        }
                                    } else {
                                        pending.add(item);
                                    }
                                }
                            }
                            if (acknowledged.size() == 0) {
                                PurchaseState state = PurchaseState.NOT_PURCHASED;
                                Purchase placeholder = new Purchase(p8.a_2.a(new byte[]{}, new byte[]{}), "");
                                PurchaseRecord record = new PurchaseRecord(state, placeholder, "");
                                frame.L$0 = self;
                                frame.L$1 = purchasesResult;
                                frame.L$2 = pending;
                                frame.L$3 = null;
                                frame.L$4 = null;
                                frame.label = 3;
                                if (self.clientSendPurchase(record, frame) == suspended) {
                                    return suspended;
                                }
                            }
                        }
                        frame.L$0 = self;
                        frame.L$1 = purchasesResult;
                        frame.L$2 = null;
                        frame.L$3 = null;
                        frame.L$4 = null;
                        frame.label = 4;
                        result = self.reconcilePurchases(pending, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    remaining = ((List) result).iterator();
                }
                while (true) {
                    if (!remaining.hasNext()) {
                        return purchasesResult.b;
                    }
                    purchase = (Purchase) remaining.next();
                    if (!self.acknowledgedIds.contains(purchase.a())) {
                        frame.L$0 = self;
                        frame.L$1 = purchasesResult;
                        frame.L$2 = remaining;
                        frame.L$3 = purchase;
                        frame.label = 5;
                        result = self.acknowledgePurchase(purchase, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    }
                }
            }
            do {
                Boolean acked = (Boolean) result;
                if (acked) {
                    self.acknowledgedIds.add(purchase.a());
                }
                boolean ackedValue = acked;
                t3.a_2 logger = ProcessGuard.getLogger();
                String token = purchase.a();
                logger.a(token + p8.a_2.a(new byte[]{}, new byte[]{}) + ackedValue);
                if (ackedValue) {
                    PurchaseState state = PurchaseState.PURCHASED;
                    ArrayList products = purchase.b();
                    p8.a_2.a(new byte[]{}, new byte[]{});
                    String productId = (String) q.y(0, products);
                    if (productId == null) {
                        productId = p8.a_2.a(new byte[]{}, new byte[]{});
                    }
                    PurchaseRecord record = new PurchaseRecord(state, purchase, productId);
                    frame.L$0 = self;
                    frame.L$1 = purchasesResult;
                    frame.L$2 = remaining;
                    frame.L$3 = null;
                    frame.label = 6;
                    if (self.clientSendPurchase(record, frame) == suspended) {
                        return suspended;
                    }
                }
                do {
                    if (!remaining.hasNext()) {
                        return purchasesResult.b;
                    }
                    purchase = (Purchase) remaining.next();
                } while (self.acknowledgedIds.contains(purchase.a()));
                frame.L$0 = self;
                frame.L$1 = purchasesResult;
                frame.L$2 = remaining;
                frame.L$3 = purchase;
                frame.label = 5;
                result = self.acknowledgePurchase(purchase, frame);
            } while (result != suspended);
            return suspended;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static final List acknowledgedIds$sclib_release(BillingPayClient client) {
        return client.acknowledgedIds;
    }

    public static final PurchaseUpdateHandler getProductConfig$sclib_release(BillingPayClient client) {
        return client.productConfig;
    }

    public static final mj.a_2 getMutex$sclib_release(BillingPayClient client) {
        return client.mutex;
    }

    public final Application getApplication() {
        return application;
    }

    // Coroutine state machine: the continuation's label tells at which step to resume.
    public static final Object refreshProductPurchases(BillingPayClient client, ji.d continuation) {
        try {
            BillingPayClient self = client;
            RefreshProductPurchasesContinuation frame;
            resume: {
                if (continuation instanceof RefreshProductPurchasesContinuation) {
                    frame = (RefreshProductPurchasesContinuation) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new RefreshProductPurchasesContinuation(client, continuation);
            }
            Object result = frame.result;
            Object suspended = ki.a_2.COROUTINE_SUSPENDED;
            Purchase purchase = null;
            Iterator remaining;
            r purchasesResult;
            int step;
            resumeLoop: {
                reconciled: {
                    List pending;
                    collected: {
                        Iterator iterator;
                        List acknowledged;
                        fetched: {
                            switch (frame.label) {
                                case 0:
                                    {
                                        e0.c(result);
                                        t2.c_2 billingClient = client.billingClient;
                                        t_2.a_2 paramsBuilder = new t_2.a_2();
                                        if ((paramsBuilder.a = StringTable.lookupText(new byte[]{},
                                                new byte[]{})) == null) {
                                            throw new IllegalArgumentException("Product type must be set");
                                        }
                                        t_2 params = new t_2(paramsBuilder);
                                        StringTable.lookupText(new byte[]{},
                                                new byte[]{});
                                        frame.L$0 = client;
                                        frame.label = 1;
                                        result = t2.h_2.a(billingClient, params, frame);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    }
                                case 1:
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    break;
                                case 2:
                                    iterator = (Iterator) frame.L$4;
                                    acknowledged = (List) frame.L$3;
                                    pending = (List) frame.L$2;
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    break fetched;
                                case 3:
                                    pending = (List) frame.L$2;
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    break collected;
                                case 4:
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    break reconciled;
                                case 5:
                                    purchase = (Purchase) frame.L$3;
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    step = 1;
                                    break resumeLoop;
                                case 6:
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    step = 0;
                                    break resumeLoop;
                                case 7:
                                    purchase = (Purchase) frame.L$3;
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (r) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    e0.c(result);
                                    step = 2;
                                    break resumeLoop;
                                default:
                                    throw new IllegalStateException(StringTable.lookupText(new byte[]{},
                                            new byte[]{}));
                            }
                            purchasesResult = (r) result;
                            if (purchasesResult.a.a != 0) {
                                t3.a_2 logger = ProcessGuard.getLogger();
                                String prefix = StringTable.lookupText(new byte[]{},
                                        new byte[]{});
                                com.android.billingclient.api.c_2 billingResult = purchasesResult.a;
                                logger.e(prefix + billingResult.a + StringTable.lookupText(new byte[]{},
                                        new byte[]{}) + billingResult.b);
                                return purchasesResult.b;
                            }
                            pending = new ArrayList<>();
                            acknowledged = new ArrayList<>();
                            iterator = purchasesResult.b.iterator();
                        }
                        while (iterator.hasNext()) {
                            Purchase item = (Purchase) iterator.next();
                            ProcessGuard.getLogger()
                                    .a(StringTable.lookupText(new byte[]{},
                                    new byte[]{}) + item);
                            ArrayList products = item.b();
                            StringTable.lookupText(new byte[]{},
                                    new byte[]{});
                            String productId = (String) q.y(0, products);
                            if (productId != null && item.c() == 1) {
                                if (item.c.optBoolean("acknowledged", true)) {
                                    if (self.productConfig.getAcknowledgedProductIds().contains(productId)) {
                                        acknowledged.add(item);
                                        PurchaseRecord record = new PurchaseRecord(PurchaseState.PRODUCT_PURCHASED, item, productId);
                                        frame.L$0 = self;
                                        frame.L$1 = purchasesResult;
                                        frame.L$2 = pending;
                                        frame.L$3 = acknowledged;
                                        frame.L$4 = iterator;
                                        frame.label = 2;
                                        if (self.clientSendPurchase(record, frame) == suspended) {
                                            return suspended;
                                        }
                                    }
                                } else {
                                    pending.add(item);
                                }
                            }
                        }
                        if (acknowledged.size() == 0) {
                            PurchaseRecord record = new PurchaseRecord(PurchaseState.PRODUCT_NOT_PURCHASED,
                                    new Purchase(StringTable.lookupText(new byte[]{},
                                    new byte[]{}), ""), "");
                            frame.L$0 = self;
                            frame.L$1 = purchasesResult;
                            frame.L$2 = pending;
                            frame.L$3 = null;
                            frame.L$4 = null;
                            frame.label = 3;
                            if (self.clientSendPurchase(record, frame) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    frame.L$0 = self;
                    frame.L$1 = purchasesResult;
                    frame.L$2 = null;
                    frame.L$3 = null;
                    frame.L$4 = null;
                    frame.label = 4;
                    result = self.reconcilePurchases(pending, frame);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                remaining = ((List) result).iterator();
                step = 0;
            }
            // step 0: pick the next purchase, 1: handle an acknowledge result, 2: handle a consume result
            while (true) {
                switch (step) {
                    case 0:
                        {
                            if (remaining.hasNext()) {
                                purchase = (Purchase) remaining.next();
                                ArrayList products = purchase.b();
                                StringTable.lookupText(new byte[]{}, new byte[]{});
                                String productId = (String) q.y(0, products);
                                if (productId != null) {
                                    if (self.productConfig.getAcknowledgedProductIds().contains(productId)) {
                                        if (!self.inAppAckIds.contains(purchase.a())) {
                                            frame.L$0 = self;
                                            frame.L$1 = purchasesResult;
                                            frame.L$2 = remaining;
                                            frame.L$3 = purchase;
                                            frame.label = 5;
                                            result = self.acknowledgePurchase(purchase, frame);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            step = 1;
                                            continue;
                                        }
                                        step = 0;
                                        continue;
                                    }
                                    if (self.productConfig.getConsumableProductIds().contains(productId)
                                            && !self.subscriptionAckIds.contains(purchase.a())) {
                                        frame.L$0 = self;
                                        frame.L$1 = purchasesResult;
                                        frame.L$2 = remaining;
                                        frame.L$3 = purchase;
                                        frame.label = 7;
                                        result = self.consumePurchase(purchase, frame);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        step = 2;
                                        continue;
                                    }
                                    step = 0;
                                    continue;
                                }
                                step = 0;
                                continue;
                            }
                            return purchasesResult.b;
                        }
                    case 1:
                        {
                            Boolean acked = (Boolean) result;
                            if (acked) {
                                self.inAppAckIds.add(purchase.a());
                            }
                            boolean ackedValue = acked;
                            ProcessGuard.getLogger()
                                    .a(purchase.a() + StringTable.lookupText(new byte[]{}, new byte[]{})
                                    + ackedValue);
                            if (ackedValue) {
                                PurchaseState state = PurchaseState.PRODUCT_PURCHASED;
                                ArrayList products = purchase.b();
                                StringTable.lookupText(new byte[]{}, new byte[]{});
                                String productId = (String) q.y(0, products);
                                if (productId == null) {
                                    productId = StringTable.lookupText(new byte[]{},
                                            new byte[]{});
                                }
                                PurchaseRecord record = new PurchaseRecord(state, purchase, productId);
                                frame.L$0 = self;
                                frame.L$1 = purchasesResult;
                                frame.L$2 = remaining;
                                frame.L$3 = null;
                                frame.label = 6;
                                if (self.clientSendPurchase(record, frame) == suspended) {
                                    return suspended;
                                }
                                step = 0;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                    default:
                        {
                            Boolean consumed = (Boolean) result;
                            if (consumed) {
                                self.subscriptionAckIds.add(purchase.a());
                            }
                            boolean consumedValue = consumed;
                            ProcessGuard.getLogger()
                                    .a(purchase.a() + StringTable.lookupText(new byte[]{}, new byte[]{}) + consumedValue);
                            step = 0;
                            continue;
                        }
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final Object acknowledgePurchase(Purchase purchase, ji.d<? super Boolean> continuation) {
        kj.c_2 dispatcher = y0.a;
        return dj.g_2.d(new AcknowledgePurchaseBlock(purchase, this, null), dispatcher, continuation);
    }

    public final Object queryProductDetails(List<String> productIds, String productType,
            ji.d<? super List<com.android.billingclient.api.d>> continuation) {
        kj.c_2 dispatcher = y0.a;
        @li.e(c = "", f = "BillingPayClient.kt", l = 338, m = "invokeSuspend")
        final class QueryProductDetailsBlock extends li.i implements p {
            public int label;

            public QueryProductDetailsBlock(ji.d<? super QueryProductDetailsBlock> completion) {
                super(2, (ji.d) completion);
            }

            @Override
            public final ji.d<y> create(Object value, ji.d<?> completion) {
                return (ji.d<y>) (ji.d) new QueryProductDetailsBlock((ji.d) completion);
            }

            @Override
            public Object invoke(Object receiver, Object completion) {
                return new QueryProductDetailsBlock((ji.d) completion).invokeSuspend(y.a);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                    }
                    e0.c(outcome);
                } else {
                    e0.c(outcome);
                    if (!BillingPayClient.this.billingClient.a() || productIds.isEmpty()) {
                        return null;
                    }
                    Iterable ids = productIds;
                    String type = productType;
                    int capacity = m.r(ids, 10);
                    ArrayList products = new ArrayList<>(capacity);
                    for (String id : (Iterable<String>) ids) {
                        com.android.billingclient.api.e.b_2.a_2 productBuilder = new com.android.billingclient.api.e.b_2.a_2();
                        productBuilder.a = id;
                        productBuilder.b = type;
                        if ("first_party".equals(type)) {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        }
                        if (productBuilder.a == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        if (productBuilder.b == null) {
                            throw new IllegalArgumentException("Product type must be provided.");
                        }
                        products.add(new com.android.billingclient.api.e.b_2(productBuilder));
                    }
                    com.android.billingclient.api.e.a_2 paramsBuilder = new com.android.billingclient.api.e.a_2();
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet types = new HashSet<>();
                    for (com.android.billingclient.api.e.b_2 product : (ArrayList<com.android.billingclient.api.e.b_2>) products) {
                        if (!"play_pass_subs".equals(product.b)) {
                            types.add(product.b);
                        }
                    }
                    if (types.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    paramsBuilder.a = zzu.zzj(products);
                    com.android.billingclient.api.e params = new com.android.billingclient.api.e(paramsBuilder);
                    p8.a_2.a(new byte[]{}, new byte[]{});
                    ProcessGuard.getLogger()
                            .a(p8.a_2.a(new byte[]{},
                            new byte[]{}) + productType + p8.a_2.a(new byte[]{}, new byte[]{}) + q.B(productIds,
                            p8.a_2.a(new byte[]{}, new byte[]{}), null, null, null,
                            62));
                    t2.c_2 client = BillingPayClient.this.billingClient;
                    this.label = 1;
                    dj.t_2 deferred = r4.g_2.a();
                    t2.f_2 listener = new t2.f_2(deferred);
                    com.android.billingclient.api.a_2 clientImpl = (com.android.billingclient.api.a_2) client;
                    if (!clientImpl.a()) {
                        b0_2 billingLogger = clientImpl.f;
                        com.android.billingclient.api.c_2 disconnected = com.android.billingclient.api.f_2.j;
                        billingLogger.a(q2.c_2.g(2, 7, disconnected));
                        listener.a(disconnected, new ArrayList<>());
                    } else if (!clientImpl.p) {
                        zzb.zzj("BillingClient", "Querying product details is not supported.");
                        b0_2 billingLogger = clientImpl.f;
                        com.android.billingclient.api.c_2 unsupported = com.android.billingclient.api.f_2.o;
                        billingLogger.a(q2.c_2.g(20, 7, unsupported));
                        listener.a(unsupported, new ArrayList<>());
                    } else if (clientImpl.g(new j0_2(clientImpl, params, listener), 30000L, new k0(clientImpl, listener), clientImpl.c()) == null) {
                        com.android.billingclient.api.c_2 failure = clientImpl.e();
                        clientImpl.f.a(q2.c_2.g(25, 7, failure));
                        listener.a(failure, new ArrayList<>());
                    }
                    outcome = deferred.L(this);
                    ki.a_2 marker = ki.a_2.COROUTINE_SUSPENDED;
                    if (outcome == suspended) {
                        return suspended;
                    }
                }
                o detailsResult = (o) outcome;
                if (detailsResult.a.a != 0) {
                    t3.a_2 logger = ProcessGuard.getLogger();
                    String prefix = p8.a_2.a(new byte[]{}, new byte[]{});
                    com.android.billingclient.api.c_2 billingResult = detailsResult.a;
                    logger.a(prefix + billingResult.a + p8.a_2.a(new byte[]{},
                            new byte[]{}) + billingResult.b);
                }
                return detailsResult.b;
            }
        }
        return dj.g_2.d(new QueryProductDetailsBlock(null), dispatcher, continuation);
    }

    public static final void notifyPurchasesUpdated(BillingPayClient client, com.android.billingclient.api.c_2 billingResult, List purchases) {
        i0_2 clientScope = client.scope;
        kj.c_2 dispatcher = y0.a;
        dj.g_2.b(clientScope, ij.r.a, null, new PurchasesUpdatedBlock(client, billingResult, purchases, null), 2);
    }

    public final Object consumePurchase(Purchase purchase, ji.d<? super Boolean> continuation) {
        kj.c_2 dispatcher = y0.a;
        return dj.g_2.d(new ConsumePurchaseBlock(purchase, this, null), dispatcher, continuation);
    }

    public static final List getSubscriptionAckIds$sclib_release(BillingPayClient client) {
        return client.subscriptionAckIds;
    }

    public final Object queryPurchasesAsync(ji.d<? super List<? extends Purchase>> continuation) {
        try {
            @li.e(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {692, 372}, m = "queryPurchasesAsync")
            final class QueryPurchasesContinuation extends li.c_2 {
                public Object L$0;
                public Object L$1;
                public Object result;
                public int label;

                public QueryPurchasesContinuation(ji.d completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object outcome) {
                    result = outcome;
                    label |= 0x80000000;
                    return BillingPayClient.this.queryPurchasesAsync(this);
                }
            }
            QueryPurchasesContinuation frame;
            resume: {
                if ((Object) continuation instanceof QueryPurchasesContinuation) {
                    frame = (QueryPurchasesContinuation) (Object) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new QueryPurchasesContinuation(continuation);
            }
            Object result = frame.result;
            ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
            int label = frame.label;
            mj.a_2 lock;
            locked: {
                Throwable failure;
                BillingPayClient self;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                        }
                        lock = (mj.a_2) frame.L$0;
                        try {
                            e0.c(result);
                            break locked;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            lock.b(null);
                            throw failure;
                        }
                    }
                    lock = (mj.a_2) frame.L$1;
                    self = (BillingPayClient) frame.L$0;
                    e0.c(result);
                } else {
                    e0.c(result);
                    lock = mutex;
                    frame.L$0 = this;
                    frame.L$1 = lock;
                    frame.label = 1;
                    if (lock.a(frame) == suspended) {
                        return suspended;
                    }
                    self = this;
                }
                try {
                    t3.a_2 logger = ProcessGuard.getLogger();
                    logger.e(p8.a_2.a(new byte[]{}, new byte[]{}));
                    kj.c_2 dispatcher = y0.a;
                    QueryPurchasesBlock block = new QueryPurchasesBlock(self, null);
                    frame.L$0 = lock;
                    frame.L$1 = null;
                    frame.label = 2;
                    result = dj.g_2.d(block, dispatcher, frame);
                } catch (Throwable thrown) {
                    failure = thrown;
                    lock.b(null);
                    throw failure;
                }
                if (result == suspended) {
                    return suspended;
                }
            }
            lock.b(null);
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static final Object access$acknowledgePurchase(BillingPayClient client, Purchase purchase, ji.d continuation) {
        return client.acknowledgePurchase(purchase, continuation);
    }

    public static final Object access$clientSendPurchase(BillingPayClient client, PurchaseRecord record, ji.d continuation) {
        return client.clientSendPurchase(record, continuation);
    }

    public static final List getInAppAckIds$sclib_release(BillingPayClient client) {
        return client.inAppAckIds;
    }

    public static final Object access$reconcilePurchases(BillingPayClient client, List purchases, ji.d continuation) {
        return client.reconcilePurchases(purchases, continuation);
    }

    public final Object reconcilePurchases(List<? extends Purchase> purchases, ji.d<? super List<Purchase>> continuation) {
        j1 dispatcher = networkState instanceof r3.c_2 ? y0.b : y0.a;
        Object outcome = dj.g_2.a(scope, dispatcher, new ReconcilePurchasesBlock(purchases, this, null), 2).L((ji.d) continuation);
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        return outcome;
    }

    public final Object startConnection(long delayMillis, long maxDelayMillis, double backoffFactor, ji.d<? super y> continuation) {
        try {
            @li.e(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {692, 260, 271}, m = "startConnection")
            final class StartConnectionContinuation extends li.c_2 {
                public Object L$0;
                public Object L$1;
                public long J$0;
                public long J$1;
                public double D$0;
                public Object result;
                public int label;

                public StartConnectionContinuation(ji.d completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object outcome) {
                    result = outcome;
                    label |= 0x80000000;
                    return BillingPayClient.this.startConnection(0L, 0L, 0.0, this);
                }
            }
            StartConnectionContinuation frame;
            resume: {
                if ((Object) continuation instanceof StartConnectionContinuation) {
                    frame = (StartConnectionContinuation) (Object) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new StartConnectionContinuation(continuation);
            }
            Object result = frame.result;
            ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
            int label = frame.label;
            mj.a_2 lock;
            Throwable failure;
            failed: {
                suspendNow: {
                    finish: {
                        connected: {
                            com.android.billingclient.api.c_2 billingResult;
                            Integer responseCode;
                            gaveUp: {
                                suspendInRetry: {
                                    BillingPayClient self;
                                    afterDelay: {
                                        afterAttempt: {
                                            if (label != 0) {
                                                if (label != 1) {
                                                    if (label != 2) {
                                                        if (label != 3) {
                                                            throw new IllegalStateException(p8.a_2.a(new byte[]{},
                                                                    new byte[]{}));
                                                        }
                                                        delayMillis = frame.J$1;
                                                        backoffFactor = frame.D$0;
                                                        maxDelayMillis = frame.J$0;
                                                        lock = (mj.a_2) frame.L$1;
                                                        self = (BillingPayClient) frame.L$0;
                                                        try {
                                                            e0.c(result);
                                                            break afterDelay;
                                                        } catch (Throwable thrown) {
                                                            failure = thrown;
                                                            break failed;
                                                        }
                                                    }
                                                    delayMillis = frame.J$1;
                                                    backoffFactor = frame.D$0;
                                                    maxDelayMillis = frame.J$0;
                                                    lock = (mj.a_2) frame.L$1;
                                                    self = (BillingPayClient) frame.L$0;
                                                    try {
                                                        e0.c(result);
                                                        break afterAttempt;
                                                    } catch (Throwable thrown) {
                                                        failure = thrown;
                                                        break failed;
                                                    }
                                                }
                                                backoffFactor = frame.D$0;
                                                maxDelayMillis = frame.J$1;
                                                delayMillis = frame.J$0;
                                                lock = (mj.a_2) frame.L$1;
                                                self = (BillingPayClient) frame.L$0;
                                                e0.c(result);
                                            } else {
                                                e0.c(result);
                                                lock = mutex;
                                                frame.L$0 = this;
                                                frame.L$1 = lock;
                                                frame.J$0 = delayMillis;
                                                frame.J$1 = maxDelayMillis;
                                                frame.D$0 = backoffFactor;
                                                frame.label = 1;
                                                if (lock.a(frame) == suspended) {
                                                    return suspended;
                                                }
                                                self = this;
                                            }
                                            try {
                                                int requestId = ProcessGuard.randomRequestId();
                                                frame.L$0 = self;
                                                frame.L$1 = lock;
                                                frame.J$0 = maxDelayMillis;
                                                frame.D$0 = backoffFactor;
                                                frame.J$1 = delayMillis;
                                                frame.label = 2;
                                                kj.c_2 dispatcher = y0.a;
                                                result = dj.g_2.d(new ConnectBlock(self, requestId, null), dispatcher, frame);
                                                if (result == suspended) {
                                                    break suspendNow;
                                                }
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break failed;
                                            }
                                        }
                                        try {
                                            billingResult = (com.android.billingclient.api.c_2) result;
                                            if (billingResult != null) {
                                                int code = billingResult.a;
                                                responseCode = new Integer(code);
                                            } else {
                                                responseCode = null;
                                            }
                                            if (responseCode != null && responseCode.intValue() == 0) {
                                                break connected;
                                            }
                                            if ((responseCode == null || responseCode.intValue() != 2)
                                                    && (responseCode == null || responseCode.intValue() != 12)) {
                                                break gaveUp;
                                            }
                                            frame.L$0 = self;
                                            frame.L$1 = lock;
                                            frame.J$0 = maxDelayMillis;
                                            frame.D$0 = backoffFactor;
                                            frame.J$1 = delayMillis;
                                            frame.label = 3;
                                            if (s0.a(delayMillis, frame) == suspended) {
                                                break suspendInRetry;
                                            }
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break failed;
                                        }
                                    }
                                    // Retry with a growing delay, capped at maxDelayMillis, while the code is 2 or 12.
                                    try {
                                        do {
                                            delayMillis = (long) (delayMillis * backoffFactor);
                                            if (delayMillis > maxDelayMillis) {
                                                delayMillis = maxDelayMillis;
                                            }
                                            t3.a_2 logger = ProcessGuard.getLogger();
                                            logger.e(p8.a_2.a(new byte[]{}, new byte[]{}) + delayMillis);
                                            int requestId = ProcessGuard.randomRequestId();
                                            frame.L$0 = self;
                                            frame.L$1 = lock;
                                            frame.J$0 = maxDelayMillis;
                                            frame.D$0 = backoffFactor;
                                            frame.J$1 = delayMillis;
                                            frame.label = 2;
                                            kj.c_2 dispatcher = y0.a;
                                            Object attempt = dj.g_2.d(new ConnectBlock(self, requestId, null), dispatcher, frame);
                                            if (attempt == suspended) {
                                                break suspendNow;
                                            }
                                            billingResult = (com.android.billingclient.api.c_2) attempt;
                                            if (billingResult != null) {
                                                int code = billingResult.a;
                                                responseCode = new Integer(code);
                                            } else {
                                                responseCode = null;
                                            }
                                            if (responseCode != null && responseCode.intValue() == 0) {
                                                break connected;
                                            }
                                            if ((responseCode == null || responseCode.intValue() != 2)
                                                    && (responseCode == null || responseCode.intValue() != 12)) {
                                                break gaveUp;
                                            }
                                            frame.L$0 = self;
                                            frame.L$1 = lock;
                                            frame.J$0 = maxDelayMillis;
                                            frame.D$0 = backoffFactor;
                                            frame.J$1 = delayMillis;
                                            frame.label = 3;
                                        } while (s0.a(delayMillis, frame) != suspended);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                }
                                try {
                                    return suspended;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            try {
                                t3.a_2 logger = ProcessGuard.getLogger();
                                StringBuilder builder = new StringBuilder();
                                logger.a(builder.append(p8.a_2.a(new byte[]{}, new byte[]{}))
                                        .append(responseCode)
                                        .append(p8.a_2.a(new byte[]{},
                                        new byte[]{}))
                                        .append(billingResult != null ? billingResult.b : null).toString());
                                break finish;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        try {
                            t3.a_2 logger = ProcessGuard.getLogger();
                            logger.a(p8.a_2.a(new byte[]{}, new byte[]{}));
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    lock.b(null);
                    return y.a;
                }
                try {
                    return suspended;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            lock.b(null);
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static Object startConnection$default(BillingPayClient client, long delayMillis, long maxDelayMillis, double backoffFactor, ji.d continuation, int mask) {
        return client.startConnection((mask & 1) != 0 ? 1000L : delayMillis, (mask & 2) != 0 ? 120000L : maxDelayMillis, (mask & 4) != 0 ? 2.0 : backoffFactor, continuation);
    }

    public final Object launchBilling(Activity activity, com.android.billingclient.api.d productDetails,
            ji.d<? super com.android.billingclient.api.c_2> continuation) {
        @li.e(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {354, 355}, m = "launchBilling")
        final class LaunchBillingContinuation extends li.c_2 {
            public Object L$0;
            public Object L$1;
            public Object L$2;
            public Object result;
            public int label;

            public LaunchBillingContinuation(ji.d completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                result = outcome;
                label |= 0x80000000;
                return BillingPayClient.this.launchBilling((Activity) null, (com.android.billingclient.api.d) null, (ji.d) this);
            }
        }
        LaunchBillingContinuation frame;
        resume: {
            if ((Object) continuation instanceof LaunchBillingContinuation) {
                frame = (LaunchBillingContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new LaunchBillingContinuation(continuation);
        }
        Object result = frame.result;
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = frame.label;
        BillingPayClient self;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                }
                e0.c(result);
                return result;
            }
            productDetails = (com.android.billingclient.api.d) frame.L$2;
            activity = (Activity) frame.L$1;
            self = (BillingPayClient) frame.L$0;
            e0.c(result);
        } else {
            e0.c(result);
            frame.L$0 = this;
            frame.L$1 = activity;
            frame.L$2 = productDetails;
            frame.label = 1;
            if (ensureConnection(frame) == suspended) {
                return suspended;
            }
            self = this;
        }
        kj.c_2 ioDispatcher = y0.a;
        a2_2 mainDispatcher = ij.r.a.m();
        LaunchBillingBlock block = new LaunchBillingBlock(productDetails, self, activity, null);
        frame.L$0 = null;
        frame.L$1 = null;
        frame.L$2 = null;
        frame.label = 2;
        result = dj.g_2.d(block, mainDispatcher, frame);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    public final Object launchBilling(Activity activity, com.android.billingclient.api.d productDetails, String offerToken, String accountId,
            ji.d<? super com.android.billingclient.api.c_2> continuation) {
        @li.e(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {571, 572}, m = "launchBilling")
        final class LaunchOfferBillingContinuation extends li.c_2 {
            public Object L$0;
            public Object L$1;
            public Object L$2;
            public Object L$3;
            public Object L$4;
            public Object result;
            public int label;

            public LaunchOfferBillingContinuation(ji.d completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                result = outcome;
                label |= 0x80000000;
                return BillingPayClient.this.launchBilling(null, null, null, null, this);
            }
        }
        LaunchOfferBillingContinuation frame;
        resume: {
            if ((Object) continuation instanceof LaunchOfferBillingContinuation) {
                frame = (LaunchOfferBillingContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new LaunchOfferBillingContinuation(continuation);
        }
        Object result = frame.result;
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = frame.label;
        String savedAccountId;
        Activity savedActivity;
        BillingPayClient self;
        String savedOfferToken;
        com.android.billingclient.api.d savedDetails;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                }
                e0.c(result);
                return result;
            }
            savedAccountId = (String) frame.L$4;
            savedOfferToken = (String) frame.L$3;
            savedDetails = (com.android.billingclient.api.d) frame.L$2;
            savedActivity = (Activity) frame.L$1;
            self = (BillingPayClient) frame.L$0;
            e0.c(result);
        } else {
            e0.c(result);
            frame.L$0 = this;
            savedActivity = activity;
            frame.L$1 = activity;
            savedDetails = productDetails;
            frame.L$2 = productDetails;
            savedOfferToken = offerToken;
            frame.L$3 = offerToken;
            savedAccountId = accountId;
            frame.L$4 = accountId;
            frame.label = 1;
            if (ensureConnection(frame) == suspended) {
                return suspended;
            }
            self = this;
        }
        kj.c_2 ioDispatcher = y0.a;
        a2_2 mainDispatcher = ij.r.a.m();
        LaunchOfferBillingBlock block = new LaunchOfferBillingBlock(savedOfferToken, savedDetails, savedAccountId, self, savedActivity, null);
        frame.L$0 = null;
        frame.L$1 = null;
        frame.L$2 = null;
        frame.L$3 = null;
        frame.L$4 = null;
        frame.label = 2;
        result = dj.g_2.d(block, mainDispatcher, frame);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    public static Object launchBilling$default(BillingPayClient client, Activity activity, com.android.billingclient.api.d productDetails, String offerToken, String accountId, ji.d continuation,
            int mask) {
        return client.launchBilling(activity, productDetails, offerToken, null, continuation);
    }

    // Emits the record, waits for a signal on the event channel, then clears the flow.
    public final Object clientSendPurchase(PurchaseRecord record, ji.d<? super y> continuation) {
        @li.e(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {596, 597, 598}, m = "clientSendPurchase")
        final class ClientSendPurchaseContinuation extends li.c_2 {
            public Object L$0;
            public Object result;
            public int label;

            public ClientSendPurchaseContinuation(ji.d completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                result = outcome;
                label |= 0x80000000;
                return BillingPayClient.this.clientSendPurchase((PurchaseRecord) null, (ji.d) this);
            }
        }
        ClientSendPurchaseContinuation frame;
        resume: {
            if ((Object) continuation instanceof ClientSendPurchaseContinuation) {
                frame = (ClientSendPurchaseContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new ClientSendPurchaseContinuation(continuation);
        }
        Object result = frame.result;
        ki.a_2 suspended = ki.a_2.COROUTINE_SUSPENDED;
        int label = frame.label;
        BillingPayClient self;
        signalled: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(p8.a_2.a(new byte[]{}, new byte[]{}));
                        }
                        e0.c(result);
                        return y.a;
                    }
                    self = (BillingPayClient) frame.L$0;
                    e0.c(result);
                    break signalled;
                }
                self = (BillingPayClient) frame.L$0;
                e0.c(result);
            } else {
                e0.c(result);
                l0_2 events = purchaseEvents;
                frame.L$0 = this;
                frame.label = 1;
                if (events.emit(record, frame) == suspended) {
                    return suspended;
                }
                self = this;
            }
            fj.t_2 channel = self.eventChannel;
            frame.L$0 = self;
            frame.label = 2;
            if (channel.C(frame) == suspended) {
                return suspended;
            }
        }
        l0_2 events = self.purchaseEvents;
        frame.L$0 = null;
        frame.label = 3;
        if (events.emit(null, frame) == suspended) {
            return suspended;
        }
        return y.a;
    }

    public final Object ensureConnection(ji.d<? super y> continuation) {
        if (!billingClient.a()) {
            Object outcome = startConnection$default(this, 0L, 8000L, 0.0, continuation, 5);
            if (outcome == ki.a_2.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return y.a;
        }
        return y.a;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
