/*
 * Wraps the Play Billing BillingClient in suspend functions that connect with retry and backoff,
 * query purchases and product details, launch purchase flows, and acknowledge or consume
 * purchases. The two refresh routines query owned purchases and publish each one as a
 * PurchaseRecord through a state flow. They pass unacknowledged purchases to reconcilePurchases,
 * then acknowledge or consume whatever list comes back, keeping the order ids in synchronized
 * lists so later refreshes skip them. Each published record waits until something sends on
 * eventChannel, and the flow is then reset to null. startConnection and queryPurchasesAsync share
 * one mutex, and launchBilling connects before it starts a flow.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import strings.StringDecoder;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.billing.log.ProcessGuard;
import app.billing.log.PurchaseUpdateHandler;
import app.billing.PurchaseRecord;
import app.billing.pay.model.PurchaseState;

import backend.LegacyBillingBackend;
import billing.PurchasesEmitter;
import billing.PurchasesResult;
import billing.PurchasesUpdateEmitter;
import hooks.PurchaseVerifier;
import kotlin.ResultKt;
import logging.Logger;

/**
 * One instance owns one BillingClient and its update listener, plus the state that the refresh
 * routines share with whatever observes purchaseFlow and signals eventChannel. All fields are
 * public, and several are also returned by the static accessors further down.
 */
public final class BillingPayClient {
    /**
     * Context passed to BillingClient.newBuilder in the constructor.
     */
    public final Application application;
    /**
     * Supplies getExtraIds and getSubsIds, which refreshProductPurchases uses to choose between
     * acknowledging and consuming an in-app purchase. The field is not final, so it can be swapped
     * after construction.
     */
    public PurchaseUpdateHandler productConfig;
    /**
     * Hosts the jobs launched by notifyPurchasesUpdated and the async verification started in
     * reconcilePurchases. Those coroutines belong to this scope, not to the suspended caller.
     */
    public CoroutineScope scope;
    /**
     * Only its runtime type is read here: reconcilePurchases runs on the IO dispatcher when this
     * is a LegacyBillingBackend and on Default otherwise.
     */
    public final PurchaseVerifier networkState;
    /**
     * Created unlocked and held for the whole of startConnection and queryPurchasesAsync, so
     * connection attempts and purchase fetches never overlap. kotlinx Mutex is not reentrant, so
     * code that holds it must not call either method again.
     */
    public final Mutex mutex;
    /**
     * Holds the record currently being delivered by clientSendPurchase, or null between
     * deliveries. It starts as null.
     */
    public final MutableStateFlow<PurchaseRecord> purchaseEvents;
    /**
     * Capacity one, and a sender suspends when it is full. Each clientSendPurchase consumes one
     * Unit, so one send releases one waiting delivery. One extra send can be buffered, and it
     * releases the next delivery as soon as that delivery reaches receive.
     */
    public final Channel<Unit> eventChannel;
    /**
     * The same object as purchaseEvents, exposed through the read-only StateFlow type.
     */
    public final StateFlow<PurchaseRecord> purchaseFlow;
    /**
     * Order ids of purchases that refreshProductPurchases consumed successfully because their
     * product is in getSubsIds. Each add or contains call is synchronized, but a contains followed
     * by an add is not one atomic step.
     */
    public final List<String> subscriptionAckIds;
    /**
     * Order ids of getExtraIds purchases that refreshProductPurchases acknowledged successfully;
     * it checks this list before acknowledging again.
     */
    public final List<String> inAppAckIds;
    /**
     * Order ids acknowledged successfully by refreshPurchases. Nothing in this class clears it, so
     * an id stays skipped for the life of the instance.
     */
    public final List<String> acknowledgedIds;
    /**
     * Registered with the BillingClient; it forwards every purchase update to
     * notifyPurchasesUpdated.
     */
    public final PurchasesUpdatedListener purchasesListener;
    /**
     * Built once in the constructor and never replaced; connection state is checked through
     * isReady.
     */
    public final BillingClient billingClient;

    public BillingPayClient(Application application, PurchaseUpdateHandler productConfig, CoroutineScope scope, PurchaseVerifier networkState) {
        this.application = application;
        this.productConfig = productConfig;
        this.scope = scope;
        this.networkState = networkState;
        // The argument false creates the mutex unlocked.
        this.mutex = MutexKt.Mutex(false);
        this.purchaseEvents = StateFlowKt.MutableStateFlow(null);
        // Capacity one with BufferOverflow.SUSPEND, so a second unconsumed signal makes its sender
        // wait.
        this.eventChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        this.purchaseFlow = this.purchaseEvents;
        this.subscriptionAckIds = Collections.synchronizedList(new ArrayList<>());
        this.inAppAckIds = Collections.synchronizedList(new ArrayList<>());
        this.acknowledgedIds = Collections.synchronizedList(new ArrayList<>());
        // The lambda captures this, so updates reach this instance's scope and state.
        this.purchasesListener = (billingResult, purchases) -> notifyPurchasesUpdated(this, billingResult, purchases);
        // enablePendingPurchases lets the library report pending purchases. Those carry a purchase
        // state other than 1 (PURCHASED), and both refresh loops skip them.
        BillingClient client = BillingClient.newBuilder(application).setListener(this.purchasesListener).enablePendingPurchases().build();
        StringTable.lookupText(new byte[]{}, new byte[]{});
        this.billingClient = client;
    }

    // Coroutine state machine: the continuation's label tells at which step to resume.
    public static final Object refreshPurchases(BillingPayClient client, Continuation continuation) {
        // Any throwable, including one resumed into the frame, leaves through the catch at the end
        // and is rethrown unchanged by sneakyThrow.
        try {
            BillingPayClient self = client;
            QuerySubPurchaseContinuation frame;
            resume: {
                // A frame of this type with the high bit set in its label is this same call being
                // resumed, so the bit is cleared and the saved step continues. Without the bit,
                // the frame belongs to another caller, so a new frame wrapping it is created.
                if (continuation instanceof QuerySubPurchaseContinuation) {
                    frame = (QuerySubPurchaseContinuation) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new QuerySubPurchaseContinuation(client, continuation);
            }
            // The value the last suspension resumed with; the labelled cases below cast it to what
            // that step produced.
            Object result = frame.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Purchase purchase;
            Iterator remaining;
            PurchasesResult purchasesResult;
            acknowledge: {
                scan: {
                    reconciled: {
                        List pending;
                        collected: {
                            Iterator iterator;
                            List acknowledged;
                            fetched: {
                                // Labels: 0 start, 1 after the purchase query, 2 after publishing
                                // an already-acknowledged purchase, 3 after publishing the
                                // not-purchased record, 4 after reconcilePurchases, 5 after
                                // acknowledgePurchase, 6 after publishing a newly acknowledged
                                // purchase. Each case reloads the locals saved in the L$ slots and
                                // jumps to the block that follows its suspension.
                                switch (frame.label) {
                                    case 0:
                                        {
                                            // Rethrows if the value passed on entry is a failure
                                            // result.
                                            ResultKt.throwOnFailure(result);
                                            BillingClient billingClient = client.billingClient;
                                            // The product type comes from the decoder;
                                            // PurchasesEmitter completes the deferred from the
                                            // library callback, which turns that callback into a
                                            // value that can be awaited.
                                            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                                    .setProductType(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            // The client and the label are saved before awaiting,
                                            // because await may suspend and the method is then
                                            // re-entered with label 1.
                                            frame.L$0 = client;
                                            frame.label = 1;
                                            CompletableDeferred purchasesDeferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                                            billingClient.queryPurchasesAsync(params, new PurchasesEmitter(purchasesDeferred));
                                            result = purchasesDeferred.await(frame);
                                            // On suspension the marker travels up to the caller;
                                            // the result arrives later through the frame's
                                            // invokeSuspend.
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            break;
                                        }
                                    case 1:
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    // Resumes inside the first scan loop with the same iterator
                                    // and lists, after one acknowledged purchase was published.
                                    case 2:
                                        iterator = (Iterator) frame.L$4;
                                        acknowledged = (List) frame.L$3;
                                        pending = (List) frame.L$2;
                                        purchasesResult = (PurchasesResult) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break fetched;
                                    // Resumes after the not-purchased record and goes straight to
                                    // reconciliation.
                                    case 3:
                                        pending = (List) frame.L$2;
                                        purchasesResult = (PurchasesResult) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break collected;
                                    case 4:
                                        purchasesResult = (PurchasesResult) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break reconciled;
                                    // Resumes with an acknowledge result for the purchase saved in
                                    // L$3 and jumps to the do loop that handles it.
                                    case 5:
                                        purchase = (Purchase) frame.L$3;
                                        remaining = (Iterator) frame.L$2;
                                        purchasesResult = (PurchasesResult) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break acknowledge;
                                    // Resumes after publishing a newly acknowledged purchase and
                                    // jumps to the loop that picks the next candidate.
                                    case 6:
                                        remaining = (Iterator) frame.L$2;
                                        purchasesResult = (PurchasesResult) frame.L$1;
                                        self = (BillingPayClient) frame.L$0;
                                        ResultKt.throwOnFailure(result);
                                        break scan;
                                    default:
                                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Response code 0 is OK. Any other code is logged with its debug
                                // message, and the raw list is returned without publishing,
                                // reconciling or acknowledging anything.
                                purchasesResult = (PurchasesResult) result;
                                if (purchasesResult.billingResult.getResponseCode() != 0) {
                                    Logger logger = ProcessGuard.getLogger();
                                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    BillingResult billingResult = purchasesResult.billingResult;
                                    logger.error(prefix + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + billingResult.getDebugMessage());
                                    return purchasesResult.purchases;
                                }
                                // pending gets purchased but unacknowledged items; acknowledged
                                // gets purchased items the store already marks as acknowledged.
                                pending = new ArrayList<>();
                                acknowledged = new ArrayList<>();
                                iterator = purchasesResult.purchases.iterator();
                            }
                            while (iterator.hasNext()) {
                                Purchase item = (Purchase) iterator.next();
                                Logger logger = ProcessGuard.getLogger();
                                logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
                                List products = item.getProducts();
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                // Only the first product id is used. A purchase with no products,
                                // or with a state other than 1 (PURCHASED), for example pending
                                // state 2, is skipped entirely.
                                String productId = (String) CollectionsKt.getOrNull(products, 0);
                                if (productId != null && item.getPurchaseState() == 1) {
                                    if (item.isAcknowledged()) {
                                        acknowledged.add(item);
                                        PurchaseState state = PurchaseState.PURCHASED;
                                        // Already-acknowledged purchases are published one at a
                                        // time, in list order. clientSendPurchase waits for an
                                        // eventChannel signal, so the next purchase is only
                                        // examined after the consumer signals.
                                        PurchaseRecord record = new PurchaseRecord(state, item, productId);
                                        // All five loop locals are saved so that label 2 continues
                                        // the same iterator over the same lists.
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
                            // If no already-acknowledged purchase was found, one NOT_PURCHASED
                            // record is published with a placeholder Purchase and an empty product
                            // id. Example: an empty query result publishes only this record, then
                            // reconciles an empty pending list.
                            if (acknowledged.size() == 0) {
                                PurchaseState state = PurchaseState.NOT_PURCHASED;
                                Purchase placeholder = new Purchase(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                PurchaseRecord record = new PurchaseRecord(state, placeholder, "");
                                frame.L$0 = self;
                                frame.L$1 = purchasesResult;
                                frame.L$2 = pending;
                                // Slots that are no longer needed are cleared so the frame stops
                                // referencing the finished iterator and list.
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
                        // Only the unacknowledged purchases go to verification, and the list it
                        // returns, not pending, decides what gets acknowledged.
                        result = self.reconcilePurchases(pending, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    // The returned list is walked once; this iterator is shared by the selection
                    // loop below and the do loop after it.
                    remaining = ((List) result).iterator();
                }
                // Picks the first returned purchase whose order id is not yet in acknowledgedIds
                // and acknowledges it. When acknowledgePurchase finishes without suspending, the
                // break leads into the result handling below.
                while (true) {
                    if (!remaining.hasNext()) {
                        // The method always returns the full list from the query, not just the
                        // purchases it acknowledged or published.
                        return purchasesResult.purchases;
                    }
                    purchase = (Purchase) remaining.next();
                    if (!self.acknowledgedIds.contains(purchase.getOrderId())) {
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
            // Handles one acknowledge result. True records the order id so later refreshes skip
            // it; false leaves it out, so the next refresh tries again. Example: reconciliation
            // returns [B, C] and B's id is already recorded, so B is skipped and C is
            // acknowledged, recorded and published.
            do {
                Boolean acked = (Boolean) result;
                if (acked) {
                    self.acknowledgedIds.add(purchase.getOrderId());
                }
                boolean ackedValue = acked;
                Logger logger = ProcessGuard.getLogger();
                String token = purchase.getOrderId();
                logger.info(token + StringDecoder.decode(new byte[]{}, new byte[]{}) + ackedValue);
                if (ackedValue) {
                    PurchaseState state = PurchaseState.PURCHASED;
                    List products = purchase.getProducts();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A purchase with no product falls back to a decoded default id, so a
                    // successful acknowledge always publishes a record.
                    String productId = (String) CollectionsKt.getOrNull(products, 0);
                    if (productId == null) {
                        productId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    PurchaseRecord record = new PurchaseRecord(state, purchase, productId);
                    frame.L$0 = self;
                    frame.L$1 = purchasesResult;
                    frame.L$2 = remaining;
                    // The purchase is no longer needed after publishing, so its slot is cleared
                    // before suspending.
                    frame.L$3 = null;
                    frame.label = 6;
                    if (self.clientSendPurchase(record, frame) == suspended) {
                        return suspended;
                    }
                }
                // Finds the next purchase that is not yet acknowledged, with the same test as the
                // selection loop above. Running out of candidates returns the queried list.
                do {
                    if (!remaining.hasNext()) {
                        return purchasesResult.purchases;
                    }
                    purchase = (Purchase) remaining.next();
                } while (self.acknowledgedIds.contains(purchase.getOrderId()));
                frame.L$0 = self;
                frame.L$1 = purchasesResult;
                frame.L$2 = remaining;
                frame.L$3 = purchase;
                frame.label = 5;
                // The loop continues while acknowledgePurchase returns without suspending;
                // otherwise it falls out to return the marker, and label 5 resumes into this do
                // loop.
                result = self.acknowledgePurchase(purchase, frame);
            } while (result != suspended);
            return suspended;
        } catch (Throwable error) {
            // Rethrows the original throwable, checked or not, with no wrapping.
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns the live synchronized list, not a copy, so callers see and change the same ids the
     * refresh loop checks.
     */
    public static final List acknowledgedIds$sclib_release(BillingPayClient client) {
        return client.acknowledgedIds;
    }

    /**
     * Returns the current productConfig, which may have been replaced since construction.
     */
    public static final PurchaseUpdateHandler getProductConfig$sclib_release(BillingPayClient client) {
        return client.productConfig;
    }

    /**
     * Returns the mutex shared by startConnection and queryPurchasesAsync.
     */
    public static final Mutex getMutex$sclib_release(BillingPayClient client) {
        return client.mutex;
    }

    public final Application getApplication() {
        return application;
    }

    // Coroutine state machine: the continuation's label tells at which step to resume.
    public static final Object refreshProductPurchases(BillingPayClient client, Continuation continuation) {
        // Follows the same frame and label scheme as refreshPurchases, with one more label. The
        // in-app results are split by the lists from productConfig: some purchases are
        // acknowledged and some are consumed.
        try {
            BillingPayClient self = client;
            QueryInAppPurchaseContinuation frame;
            resume: {
                if (continuation instanceof QueryInAppPurchaseContinuation) {
                    frame = (QueryInAppPurchaseContinuation) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new QueryInAppPurchaseContinuation(client, continuation);
            }
            Object result = frame.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Purchase purchase = null;
            Iterator remaining;
            PurchasesResult purchasesResult;
            int step;
            resumeLoop: {
                reconciled: {
                    List pending;
                    collected: {
                        Iterator iterator;
                        List acknowledged;
                        fetched: {
                            // Labels 0 to 4 match refreshPurchases. Label 5 resumes after
                            // acknowledgePurchase, 6 after publishing a newly acknowledged
                            // product, and 7 after consumePurchase. Cases 5 to 7 set step so the
                            // dispatch loop below runs the matching handler.
                            switch (frame.label) {
                                case 0:
                                    {
                                        ResultKt.throwOnFailure(result);
                                        BillingClient billingClient = client.billingClient;
                                        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                                .setProductType(StringTable.lookupText(new byte[]{}, new byte[]{})).build();
                                        StringTable.lookupText(new byte[]{},
                                                new byte[]{});
                                        frame.L$0 = client;
                                        frame.label = 1;
                                        CompletableDeferred purchasesDeferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                                        billingClient.queryPurchasesAsync(params, new PurchasesEmitter(purchasesDeferred));
                                        result = purchasesDeferred.await(frame);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    }
                                case 1:
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    break;
                                case 2:
                                    iterator = (Iterator) frame.L$4;
                                    acknowledged = (List) frame.L$3;
                                    pending = (List) frame.L$2;
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    break fetched;
                                case 3:
                                    pending = (List) frame.L$2;
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    break collected;
                                case 4:
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    break reconciled;
                                case 5:
                                    purchase = (Purchase) frame.L$3;
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    step = 1;
                                    break resumeLoop;
                                case 6:
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    step = 0;
                                    break resumeLoop;
                                case 7:
                                    purchase = (Purchase) frame.L$3;
                                    remaining = (Iterator) frame.L$2;
                                    purchasesResult = (PurchasesResult) frame.L$1;
                                    self = (BillingPayClient) frame.L$0;
                                    ResultKt.throwOnFailure(result);
                                    step = 2;
                                    break resumeLoop;
                                default:
                                    throw new IllegalStateException(StringTable.lookupText(new byte[]{},
                                            new byte[]{}));
                            }
                            // A non-zero response code is logged with its debug message, and the
                            // raw list is returned untouched, as in refreshPurchases.
                            purchasesResult = (PurchasesResult) result;
                            if (purchasesResult.billingResult.getResponseCode() != 0) {
                                Logger logger = ProcessGuard.getLogger();
                                String prefix = StringTable.lookupText(new byte[]{},
                                        new byte[]{});
                                BillingResult billingResult = purchasesResult.billingResult;
                                logger.error(prefix + billingResult.getResponseCode() + StringTable.lookupText(new byte[]{},
                                        new byte[]{}) + billingResult.getDebugMessage());
                                return purchasesResult.purchases;
                            }
                            pending = new ArrayList<>();
                            acknowledged = new ArrayList<>();
                            iterator = purchasesResult.purchases.iterator();
                        }
                        while (iterator.hasNext()) {
                            Purchase item = (Purchase) iterator.next();
                            ProcessGuard.getLogger()
                                    .info(StringTable.lookupText(new byte[]{},
                                    new byte[]{}) + item);
                            List products = item.getProducts();
                            StringTable.lookupText(new byte[]{},
                                    new byte[]{});
                            // As in refreshPurchases, only purchases with a first product id and
                            // state 1 (PURCHASED) are considered.
                            String productId = (String) CollectionsKt.getOrNull(products, 0);
                            if (productId != null && item.getPurchaseState() == 1) {
                                if (item.isAcknowledged()) {
                                    // An already-acknowledged purchase counts only when its
                                    // product is in getExtraIds; it is then published as
                                    // PRODUCT_PURCHASED. Acknowledged purchases of any other
                                    // product are neither published nor reconciled.
                                    if (self.productConfig.getExtraIds().contains(productId)) {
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
                                    // Unacknowledged purchased items go to pending whatever their
                                    // product; the productConfig lists apply only after
                                    // reconciliation.
                                    pending.add(item);
                                }
                            }
                        }
                        // PRODUCT_NOT_PURCHASED is published when no getExtraIds purchase was
                        // already acknowledged. Example: if the only acknowledged purchase is a
                        // getSubsIds product, the list stays empty and this record is sent.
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
                    // Verification receives the pending list; the list it returns drives the
                    // acknowledge and consume loop.
                    result = self.reconcilePurchases(pending, frame);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                remaining = ((List) result).iterator();
                // Step 0 starts the dispatch loop by picking the first reconciled purchase.
                step = 0;
            }
            // step 0: pick the next purchase, 1: handle an acknowledge result, 2: handle a consume result
            while (true) {
                // Each case either finishes without suspending and sets the next step, or saves
                // the frame and returns the marker so that a label 5 to 7 resume restores the
                // step.
                switch (step) {
                    case 0:
                        {
                            if (remaining.hasNext()) {
                                purchase = (Purchase) remaining.next();
                                List products = purchase.getProducts();
                                StringTable.lookupText(new byte[]{}, new byte[]{});
                                String productId = (String) CollectionsKt.getOrNull(products, 0);
                                // Reconciled purchases without a product id are skipped without
                                // any call.
                                if (productId != null) {
                                    // getExtraIds is checked first, so a product listed in both
                                    // getExtraIds and getSubsIds is only acknowledged and never
                                    // consumed.
                                    if (self.productConfig.getExtraIds().contains(productId)) {
                                        // A getExtraIds purchase already acknowledged during this
                                        // instance's life is skipped, so each order id is
                                        // acknowledged at most once after a success.
                                        if (!self.inAppAckIds.contains(purchase.getOrderId())) {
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
                                    // getSubsIds products are consumed instead of acknowledged,
                                    // unless their order id is already in subscriptionAckIds.
                                    if (self.productConfig.getSubsIds().contains(productId)
                                            && !self.subscriptionAckIds.contains(purchase.getOrderId())) {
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
                                    // Products in neither list are left alone.
                                    step = 0;
                                    continue;
                                }
                                step = 0;
                                continue;
                            }
                            // Once the reconciled list runs out, the full queried list is
                            // returned, as in refreshPurchases.
                            return purchasesResult.purchases;
                        }
                    case 1:
                        {
                            // Acknowledge result: true records the id in inAppAckIds and publishes
                            // PRODUCT_PURCHASED; false only logs, so the next refresh retries that
                            // purchase.
                            Boolean acked = (Boolean) result;
                            if (acked) {
                                self.inAppAckIds.add(purchase.getOrderId());
                            }
                            boolean ackedValue = acked;
                            ProcessGuard.getLogger()
                                    .info(purchase.getOrderId() + StringTable.lookupText(new byte[]{}, new byte[]{})
                                    + ackedValue);
                            if (ackedValue) {
                                PurchaseState state = PurchaseState.PRODUCT_PURCHASED;
                                List products = purchase.getProducts();
                                StringTable.lookupText(new byte[]{}, new byte[]{});
                                String productId = (String) CollectionsKt.getOrNull(products, 0);
                                if (productId == null) {
                                    // The fallback product id keeps a successful acknowledge from
                                    // publishing a record with no id.
                                    productId = StringTable.lookupText(new byte[]{},
                                            new byte[]{});
                                }
                                PurchaseRecord record = new PurchaseRecord(state, purchase, productId);
                                frame.L$0 = self;
                                frame.L$1 = purchasesResult;
                                frame.L$2 = remaining;
                                frame.L$3 = null;
                                // Label 6 resumes with step 0, which continues with the next
                                // reconciled purchase.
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
                            // Consume result: true records the id in subscriptionAckIds. Either
                            // way it is only logged and no record is published, unlike the
                            // acknowledge path.
                            Boolean consumed = (Boolean) result;
                            if (consumed) {
                                self.subscriptionAckIds.add(purchase.getOrderId());
                            }
                            boolean consumedValue = consumed;
                            ProcessGuard.getLogger()
                                    .info(purchase.getOrderId() + StringTable.lookupText(new byte[]{}, new byte[]{}) + consumedValue);
                            step = 0;
                            continue;
                        }
                }
            }
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, as in refreshPurchases.
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs the AcknowledgePurchase block on the Default dispatcher and returns its result, which
     * both refresh loops read as a Boolean, or the suspension marker.
     */
    public final Object acknowledgePurchase(Purchase purchase, Continuation<? super Boolean> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(dispatcher, new AcknowledgePurchase(purchase, this, null), continuation);
    }

    /**
     * Runs on Default. It returns null without querying when the client is not ready or productIds
     * is empty, so callers must handle null as well as an empty list.
     */
    public final Object queryProductDetails(List<String> productIds, String productType,
            Continuation<? super List<ProductDetails>> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        @DebugMetadata(c = "", f = "BillingPayClient.kt", l = 338, m = "invokeSuspend")
        final class QueryProductDetailsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public QueryProductDetailsBlock(Continuation<? super QueryProductDetailsBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new QueryProductDetailsBlock((Continuation) completion);
            }

            @Override
            public Object invoke(Object receiver, Object completion) {
                return new QueryProductDetailsBlock((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(outcome);
                } else {
                    ResultKt.throwOnFailure(outcome);
                    // The two early checks return null before anything is logged or sent.
                    if (!BillingPayClient.this.billingClient.isReady() || productIds.isEmpty()) {
                        return null;
                    }
                    Iterable ids = productIds;
                    String type = productType;
                    // productIds is a List, so the capacity equals its size; 10 would apply only
                    // to an Iterable that is not a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(ids, 10);
                    ArrayList products = new ArrayList<>(capacity);
                    // Every product is built with the same productType, so mixed types need
                    // separate calls.
                    for (String id : (Iterable<String>) ids) {
                        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
                    }
                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The joinToString limit of -1 means no limit, so the whole id list is logged
                    // and the truncation marker is never used.
                    ProcessGuard.getLogger()
                            .info(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + productType + StringDecoder.decode(new byte[]{}, new byte[]{}) + CollectionsKt.joinToString(productIds,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", -1, "...",
                            null));
                    BillingClient client = BillingPayClient.this.billingClient;
                    // Label 1 is set before awaiting so a resumed run skips the query and goes
                    // straight to reading the outcome.
                    this.label = 1;
                    CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                    // PurchasesUpdateEmitter completes the deferred from the details callback, and
                    // the outcome is read back as a PurchasesResult.
                    client.queryProductDetailsAsync(params, new PurchasesUpdateEmitter(deferred));
                    outcome = deferred.await(this);
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (outcome == suspended) {
                        return suspended;
                    }
                }
                PurchasesResult detailsResult = (PurchasesResult) outcome;
                // A non-OK code is only logged at info level; the list carried by the result is
                // still returned.
                if (detailsResult.billingResult.getResponseCode() != 0) {
                    Logger logger = ProcessGuard.getLogger();
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    BillingResult billingResult = detailsResult.billingResult;
                    logger.info(prefix + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + billingResult.getDebugMessage());
                }
                return detailsResult.purchases;
            }
        }
        // The instance passed here has a null completion; withContext calls create to build the
        // instance that actually runs.
        return BuildersKt.withContext(dispatcher, new QueryProductDetailsBlock(null), continuation);
    }

    /**
     * Runs for every update from the billing library. It launches PurchaseUpdateJob on the main
     * dispatcher in the client's scope and returns at once, so a cancelled scope means the update
     * is not handled.
     */
    public static final void notifyPurchasesUpdated(BillingPayClient client, BillingResult billingResult, List purchases) {
        CoroutineScope clientScope = client.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(clientScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PurchaseUpdateJob(client, billingResult, purchases, null));
    }

    /**
     * Runs the ConsumePurchase block on the Default dispatcher; refreshProductPurchases reads its
     * result as a Boolean.
     */
    public final Object consumePurchase(Purchase purchase, Continuation<? super Boolean> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(dispatcher, new ConsumePurchase(purchase, this, null), continuation);
    }

    /**
     * Returns the live list of consumed order ids, not a copy.
     */
    public static final List getSubscriptionAckIds$sclib_release(BillingPayClient client) {
        return client.subscriptionAckIds;
    }

    public final Object queryPurchasesAsync(Continuation<? super List<? extends Purchase>> continuation) {
        // Labels: 0 acquires the mutex, 1 resumes after acquiring it, 2 resumes after the fetch.
        // The mutex is released both on a normal return and when a failure is rethrown.
        try {
            @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {692, 372}, m = "queryPurchasesAsync")
            final class QueryPurchasesContinuation extends ContinuationImpl {
                public Object L$0;
                public Object L$1;
                public Object result;
                public int label;

                public QueryPurchasesContinuation(Continuation completion) {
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
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = frame.label;
            Mutex lock;
            locked: {
                Throwable failure;
                BillingPayClient self;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // After the fetch only the lock is still needed. A failure delivered on
                        // resumption unlocks before it is rethrown, so the mutex is never left
                        // held.
                        lock = (Mutex) frame.L$0;
                        try {
                            ResultKt.throwOnFailure(result);
                            break locked;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            lock.unlock(null);
                            throw failure;
                        }
                    }
                    lock = (Mutex) frame.L$1;
                    self = (BillingPayClient) frame.L$0;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The shared mutex also guards startConnection, so a fetch waits for any
                    // connection attempt in progress.
                    lock = mutex;
                    frame.L$0 = this;
                    frame.L$1 = lock;
                    frame.label = 1;
                    if (lock.lock(null, frame) == suspended) {
                        return suspended;
                    }
                    self = this;
                }
                try {
                    Logger logger = ProcessGuard.getLogger();
                    // Logs at error level before every fetch, whatever the outcome.
                    logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // FetchPurchases does the actual query on the Default dispatcher while the
                    // lock is held.
                    FetchPurchases block = new FetchPurchases(self, null);
                    // The client reference is dropped from the frame; only the lock must survive
                    // until the unlock.
                    frame.L$0 = lock;
                    frame.L$1 = null;
                    frame.label = 2;
                    result = BuildersKt.withContext(dispatcher, block, frame);
                } catch (Throwable thrown) {
                    failure = thrown;
                    lock.unlock(null);
                    throw failure;
                }
                if (result == suspended) {
                    return suspended;
                }
            }
            // The fetched value is returned unchanged after the mutex is released.
            lock.unlock(null);
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Static bridge that forwards to acknowledgePurchase.
     */
    public static final Object access$acknowledgePurchase(BillingPayClient client, Purchase purchase, Continuation continuation) {
        return client.acknowledgePurchase(purchase, continuation);
    }

    /**
     * Static bridge that forwards to clientSendPurchase.
     */
    public static final Object access$clientSendPurchase(BillingPayClient client, PurchaseRecord record, Continuation continuation) {
        return client.clientSendPurchase(record, continuation);
    }

    /**
     * Returns the live list of acknowledged in-app order ids, not a copy.
     */
    public static final List getInAppAckIds$sclib_release(BillingPayClient client) {
        return client.inAppAckIds;
    }

    /**
     * Static bridge that forwards to reconcilePurchases.
     */
    public static final Object access$reconcilePurchases(BillingPayClient client, List purchases, Continuation continuation) {
        return client.reconcilePurchases(purchases, continuation);
    }

    public final Object reconcilePurchases(List<? extends Purchase> purchases, Continuation<? super List<Purchase>> continuation) {
        // The dispatcher depends only on whether networkState is a LegacyBillingBackend.
        CoroutineDispatcher dispatcher = networkState instanceof LegacyBillingBackend ? Dispatchers.getIO() : Dispatchers.getDefault();
        // VerifyPurchaseCoroutine is started with async in the client's scope and then awaited.
        // Cancelling the caller stops only the wait, not the verification job itself.
        Object outcome = BuildersKt.async(scope, dispatcher, CoroutineStart.DEFAULT, new VerifyPurchaseCoroutine(purchases, this, null)).await((Continuation) continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }

    public final Object startConnection(long delayMillis, long maxDelayMillis, double backoffFactor, Continuation<? super Unit> continuation) {
        // Labels: 0 acquires the mutex, 1 resumes after acquiring it, 2 after a connect attempt, 3
        // after a retry delay. Every path after the lock is taken ends in an unlock.
        try {
            @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {692, 260, 271}, m = "startConnection")
            final class StartConnectionContinuation extends ContinuationImpl {
                public Object L$0;
                public Object L$1;
                public long J$0;
                public long J$1;
                public double D$0;
                public Object result;
                public int label;

                public StartConnectionContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object outcome) {
                    result = outcome;
                    label |= 0x80000000;
                    // The zero arguments are ignored on resumption, because a label that is not
                    // zero makes the method reload the real values from the frame.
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
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = frame.label;
            Mutex lock;
            Throwable failure;
            failed: {
                suspendNow: {
                    finish: {
                        connected: {
                            BillingResult billingResult;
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
                                                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                        }
                                                        // Labels 2 and 3 read the current delay from J$1 and
                                                        // the cap from J$0, matching how the attempt and
                                                        // retry sites saved them.
                                                        delayMillis = frame.J$1;
                                                        backoffFactor = frame.D$0;
                                                        maxDelayMillis = frame.J$0;
                                                        lock = (Mutex) frame.L$1;
                                                        self = (BillingPayClient) frame.L$0;
                                                        try {
                                                            ResultKt.throwOnFailure(result);
                                                            // Label 3 resumes into the backoff loop, which first
                                                            // grows the delay and then tries again.
                                                            break afterDelay;
                                                        } catch (Throwable thrown) {
                                                            failure = thrown;
                                                            break failed;
                                                        }
                                                    }
                                                    delayMillis = frame.J$1;
                                                    backoffFactor = frame.D$0;
                                                    maxDelayMillis = frame.J$0;
                                                    lock = (Mutex) frame.L$1;
                                                    self = (BillingPayClient) frame.L$0;
                                                    try {
                                                        ResultKt.throwOnFailure(result);
                                                        // Label 2 resumes with the attempt result and jumps
                                                        // to the response-code checks.
                                                        break afterAttempt;
                                                    } catch (Throwable thrown) {
                                                        failure = thrown;
                                                        break failed;
                                                    }
                                                }
                                                backoffFactor = frame.D$0;
                                                maxDelayMillis = frame.J$1;
                                                // Label 1 reads the slots the other way round, delay
                                                // in J$0 and cap in J$1, because the initial save
                                                // filled them in that order.
                                                delayMillis = frame.J$0;
                                                lock = (Mutex) frame.L$1;
                                                self = (BillingPayClient) frame.L$0;
                                                ResultKt.throwOnFailure(result);
                                            } else {
                                                ResultKt.throwOnFailure(result);
                                                // The lock is held through every attempt and wait,
                                                // so queryPurchasesAsync and other connects wait
                                                // until this method returns.
                                                lock = mutex;
                                                frame.L$0 = this;
                                                frame.L$1 = lock;
                                                frame.J$0 = delayMillis;
                                                frame.J$1 = maxDelayMillis;
                                                frame.D$0 = backoffFactor;
                                                frame.label = 1;
                                                if (lock.lock(null, frame) == suspended) {
                                                    return suspended;
                                                }
                                                self = this;
                                            }
                                            try {
                                                // Each attempt gets a new random request id, which
                                                // is passed to BillingConnectCoroutine.
                                                int requestId = ProcessGuard.randomRequestId();
                                                frame.L$0 = self;
                                                frame.L$1 = lock;
                                                frame.J$0 = maxDelayMillis;
                                                frame.D$0 = backoffFactor;
                                                frame.J$1 = delayMillis;
                                                frame.label = 2;
                                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                // The attempt yields a BillingResult or null; null
                                                // is treated like a code that is not retried.
                                                result = BuildersKt.withContext(dispatcher, new BillingConnectCoroutine(self, requestId, null), frame);
                                                if (result == suspended) {
                                                    break suspendNow;
                                                }
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break failed;
                                            }
                                        }
                                        try {
                                            billingResult = (BillingResult) result;
                                            if (billingResult != null) {
                                                int code = billingResult.getResponseCode();
                                                responseCode = new Integer(code);
                                            } else {
                                                responseCode = null;
                                            }
                                            // Code 0 (OK) leads to the success log, the unlock and
                                            // a Unit return.
                                            if (responseCode != null && responseCode.intValue() == 0) {
                                                break connected;
                                            }
                                            // Only codes 2 (SERVICE_UNAVAILABLE) and 12
                                            // (NETWORK_ERROR) are retried. Null or any other code
                                            // logs and returns Unit without throwing, so callers
                                            // cannot tell success from giving up.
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
                                            // The first wait uses the starting delay unchanged;
                                            // growth begins in the loop below.
                                            if (DelayKt.delay(delayMillis, frame) == suspended) {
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
                                            // The delay is multiplied and then capped, and the
                                            // cast truncates the fraction. With 1000, 120000 and
                                            // 2.0 the waits are 1000, 2000, 4000 and so on up to
                                            // 64000, then 120000 every time, with no limit on the
                                            // number of tries.
                                            delayMillis = (long) (delayMillis * backoffFactor);
                                            if (delayMillis > maxDelayMillis) {
                                                delayMillis = maxDelayMillis;
                                            }
                                            Logger logger = ProcessGuard.getLogger();
                                            logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);
                                            int requestId = ProcessGuard.randomRequestId();
                                            frame.L$0 = self;
                                            frame.L$1 = lock;
                                            frame.J$0 = maxDelayMillis;
                                            frame.D$0 = backoffFactor;
                                            frame.J$1 = delayMillis;
                                            frame.label = 2;
                                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                            Object attempt = BuildersKt.withContext(dispatcher, new BillingConnectCoroutine(self, requestId, null), frame);
                                            // A suspended attempt keeps label 2, so the result is
                                            // handled by the checks above on resumption.
                                            if (attempt == suspended) {
                                                break suspendNow;
                                            }
                                            billingResult = (BillingResult) attempt;
                                            if (billingResult != null) {
                                                int code = billingResult.getResponseCode();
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
                                        } while (DelayKt.delay(delayMillis, frame) != suspended);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                }
                                try {
                                    // Returns the marker with the lock still held; the saved frame
                                    // continues the retry later.
                                    return suspended;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            try {
                                // Logs the final code and debug message when connecting gives up;
                                // the debug message is null when no result came back.
                                Logger logger = ProcessGuard.getLogger();
                                StringBuilder builder = new StringBuilder();
                                logger.info(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(responseCode)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(billingResult != null ? billingResult.getDebugMessage() : null).toString());
                                break finish;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        try {
                            Logger logger = ProcessGuard.getLogger();
                            logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                    // Both the success and the give-up path release the mutex here and return
                    // Unit.
                    lock.unlock(null);
                    return Unit.INSTANCE;
                }
                try {
                    return suspended;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // A throwable from any step after the lock was taken releases the mutex and is then
            // rethrown.
            lock.unlock(null);
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Mask bits 1, 2 and 4 replace the delay, the cap and the factor with 1000, 120000 and 2.0.
     * Example: mask 5 keeps only the given cap, so ensureConnection's 8000 gives waits of 1000,
     * 2000, 4000, 8000, 8000 and so on.
     */
    public static Object startConnection$default(BillingPayClient client, long delayMillis, long maxDelayMillis, double backoffFactor, Continuation continuation, int mask) {
        return client.startConnection((mask & 1) != 0 ? 1000L : delayMillis, (mask & 2) != 0 ? 120000L : maxDelayMillis, (mask & 4) != 0 ? 2.0 : backoffFactor, continuation);
    }

    /**
     * Makes sure the client is connected, then runs the LaunchBilling block on the immediate main
     * dispatcher and returns its BillingResult. ensureConnection returns normally even when
     * connecting gives up, so the block runs either way.
     */
    public final Object launchBilling(Activity activity, ProductDetails productDetails,
            Continuation<? super BillingResult> continuation) {
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {354, 355}, m = "launchBilling")
        final class LaunchBillingContinuation extends ContinuationImpl {
            public Object L$0;
            public Object L$1;
            public Object L$2;
            public Object result;
            public int label;

            public LaunchBillingContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                result = outcome;
                label |= 0x80000000;
                return BillingPayClient.this.launchBilling((Activity) null, (ProductDetails) null, (Continuation) this);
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        BillingPayClient self;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            // The arguments are restored from the frame, because a resumed call passes nulls in
            // their place.
            productDetails = (ProductDetails) frame.L$2;
            activity = (Activity) frame.L$1;
            self = (BillingPayClient) frame.L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            frame.L$0 = this;
            frame.L$1 = activity;
            frame.L$2 = productDetails;
            frame.label = 1;
            if (ensureConnection(frame) == suspended) {
                return suspended;
            }
            self = this;
        }
        CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
        // The immediate main dispatcher runs the block at once when the caller is already on the
        // main thread, instead of dispatching it again.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        LaunchBilling block = new LaunchBilling(productDetails, self, activity, null);
        // The slots are cleared before the second suspension, so the frame no longer references
        // the Activity and the details while the flow runs.
        frame.L$0 = null;
        frame.L$1 = null;
        frame.L$2 = null;
        frame.label = 2;
        result = BuildersKt.withContext(mainDispatcher, block, frame);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    /**
     * Same two steps as the two-argument launchBilling; the offer token and the account id are
     * passed through to the LaunchBillingOldSku block.
     */
    public final Object launchBilling(Activity activity, ProductDetails productDetails, String offerToken, String accountId,
            Continuation<? super BillingResult> continuation) {
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {571, 572}, m = "launchBilling")
        final class LaunchOfferBillingContinuation extends ContinuationImpl {
            public Object L$0;
            public Object L$1;
            public Object L$2;
            public Object L$3;
            public Object L$4;
            public Object result;
            public int label;

            public LaunchOfferBillingContinuation(Continuation completion) {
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        String savedAccountId;
        Activity savedActivity;
        BillingPayClient self;
        String savedOfferToken;
        ProductDetails savedDetails;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            // The four arguments come back from L$1 to L$4, because the resumed call passes nulls
            // for all of them.
            savedAccountId = (String) frame.L$4;
            savedOfferToken = (String) frame.L$3;
            savedDetails = (ProductDetails) frame.L$2;
            savedActivity = (Activity) frame.L$1;
            self = (BillingPayClient) frame.L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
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
        CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        // The saved copies are used rather than the parameters, since on resumption the parameters
        // are null.
        LaunchBillingOldSku block = new LaunchBillingOldSku(savedOfferToken, savedDetails, savedAccountId, self, savedActivity, null);
        frame.L$0 = null;
        frame.L$1 = null;
        frame.L$2 = null;
        frame.L$3 = null;
        frame.L$4 = null;
        frame.label = 2;
        result = BuildersKt.withContext(mainDispatcher, block, frame);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    public static Object launchBilling$default(BillingPayClient client, Activity activity, ProductDetails productDetails, String offerToken, String accountId, Continuation continuation,
            int mask) {
        // Forwards to the five-argument launchBilling with a null account id; the offer token is
        // passed through as given.
        return client.launchBilling(activity, productDetails, offerToken, null, continuation);
    }

    // Emits the record, waits for a signal on the event channel, then clears the flow.
    public final Object clientSendPurchase(PurchaseRecord record, Continuation<? super Unit> continuation) {
        // Saves only the client; labels 1, 2 and 3 resume after the first emit, after the receive
        // and after the reset emit.
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {596, 597, 598}, m = "clientSendPurchase")
        final class ClientSendPurchaseContinuation extends ContinuationImpl {
            public Object L$0;
            public Object result;
            public int label;

            public ClientSendPurchaseContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                result = outcome;
                label |= 0x80000000;
                return BillingPayClient.this.clientSendPurchase((PurchaseRecord) null, (Continuation) this);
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        BillingPayClient self;
        signalled: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    self = (BillingPayClient) frame.L$0;
                    ResultKt.throwOnFailure(result);
                    break signalled;
                }
                self = (BillingPayClient) frame.L$0;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                MutableStateFlow events = purchaseEvents;
                frame.L$0 = this;
                frame.label = 1;
                // Publishing the record into the state flow makes it the current value that
                // purchaseFlow observers see.
                if (events.emit(record, frame) == suspended) {
                    return suspended;
                }
                self = this;
            }
            ReceiveChannel channel = self.eventChannel;
            frame.L$0 = self;
            frame.label = 2;
            // Waits for one Unit on eventChannel. If nothing ever sends, this caller, and any
            // refresh loop waiting on it, stays suspended here.
            if (channel.receive(frame) == suspended) {
                return suspended;
            }
        }
        MutableStateFlow events = self.purchaseEvents;
        frame.L$0 = null;
        frame.label = 3;
        // Resetting to null makes a later record equal to this one show up as a new value, since a
        // StateFlow ignores a value equal to the current one.
        if (events.emit(null, frame) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public final Object ensureConnection(Continuation<? super Unit> continuation) {
        // When the client is already ready, nothing is awaited and Unit is returned at once.
        if (!billingClient.isReady()) {
            // Mask 5 takes the default start delay of 1000 and factor 2.0 but keeps 8000 as the
            // cap. The returned value is either the suspension marker, which is passed up, or
            // startConnection's Unit.
            Object outcome = startConnection$default(this, 0L, 8000L, 0.0, continuation, 5);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The method never returns normally; its RuntimeException return type only lets callers
        // write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
