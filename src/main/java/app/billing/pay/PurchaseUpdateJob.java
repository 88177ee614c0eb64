/*
 * Handles one batch of updated purchases as a resumable coroutine that runs only in the owning
 * process and only while it holds the client's mutex. After a successful billing result, it asks
 * the client to reconcile the purchases. It then splits each returned purchase's product ids into
 * three groups by the product config's id sets and handles the groups in turn: subscription ids
 * are consumed, product ids are acknowledged and sent as PURCHASED, and extra ids are acknowledged
 * and sent as PRODUCT_PURCHASED. Before each suspending call the live locals go into the spill
 * fields along with a state number, and invokeSuspend's switch restores them on resume.
 */
package app.billing.pay;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.sync.Mutex;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing.log.ProcessGuard;
import app.billing.pay.model.PurchaseState;
import app.billing.PurchaseRecord;

import java.util.ArrayList;

import kotlinx.coroutines.sync.Mutex;

import strings.StringDecoder;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Processes updated purchases while holding the client's mutex.
 */
@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {692, 100, 134, 157, 168, 188, 198}, m = "invokeSuspend")
public final class PurchaseUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point for invokeSuspend: 0 means a fresh start and 1 to 7 name the suspension the job
    // left at; any other value makes the switch throw.
    public int state;
    public final BillingPayClient client;
    // Spill slots that keep locals across suspensions, and their meaning depends on state: manager
    // holds the BillingResult in state 1 but the client from state 2 on, and the current pair sits
    // in pending in state 3, in iterator in states 4 and 5, and in purchases in states 6 and 7.
    public Object mutex, manager, list, purchases, iterator, pending;
    // A nonzero response code here ends the job with a reported launch error and no start
    // callback.
    public final BillingResult billingResult;
    // Only passed to reconcilePurchases; the list that call returns is the one sorted and handled.
    public final List<Purchase> purchaseList;

    public PurchaseUpdateJob(BillingPayClient billingClient, BillingResult manager, List<? extends Purchase> list, Continuation<? super PurchaseUpdateJob> d) {
        // Arity 2 matches Function2, and d is the continuation resumed once this job completes.
        super(2, (Continuation) d);
        this.client = billingClient;
        this.billingResult = manager;
        // The cast is unchecked, but the list is only read here and handed on, never added to.
        this.purchaseList = (List<Purchase>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // Ignores obj and builds a fresh job over the same client, result and list, so every run
        // starts at state 0 with empty spill slots.
        return (Continuation<Unit>) (Continuation) new PurchaseUpdateJob(client, billingResult, purchaseList, (Continuation) dVar);
    }

    @Override
    public Object invoke(Object i0Var, Object dVar) {
        // Runs a fresh instance from state 0 with Unit as the resume value, returning either Unit
        // or COROUTINE_SUSPENDED.
        return ((PurchaseUpdateJob) (Continuation) create(i0Var, (Continuation<?>) dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A callee returns this sentinel when it will resume later; passing it upward leaves state
        // and the spill fields in place for the next invokeSuspend call.
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        Mutex mutex;
        BillingResult manager = null;
        BillingPayClient billingClient;
        List list = null;
        // Carries each callee's result, either returned directly or, after a resume, the obj
        // handed back in.
        Object value = obj;
        // purchases whose sku is listed by getAppSkus() and getClientSkus()
        List list2 = null;
        List list3 = null;
        Iterator iterator = null;
        Pair pair = null;
        boolean booleanValue;
        // A local copy so each section below can tell whether it is the one being re-entered and
        // then reset it to 0 to carry on normally.
        int resumeState = this.state;

        // The switch only restores locals; the work itself re-enters the try block through the
        // resumeState guards.
        switch (resumeState) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Exits without locking when a pid is stored and it is not this process's; with no
                // stored pid (-1) the job proceeds.
                if (ProcessGuard.getStoredPid(client.getApplication()) != -1
                        && !ProcessGuard.isOwnProcess(client.getApplication())) {
                    return Unit.INSTANCE;
                }
                mutex = BillingPayClient.getMutex$sclib_release(client);
                manager = billingResult;
                billingClient = client;
                list = purchaseList;
                this.mutex = mutex;
                this.manager = manager;
                // In state 1 only, this.list holds the client and this.purchases holds the
                // purchase list.
                this.list = billingClient;
                this.purchases = list;
                this.state = 1;
                // If lock completes without suspending, execution falls through to the try block
                // with the mutex already held.
                if (mutex.lock(null, this) == aVar) {
                    return aVar;
                }
                break;
            case 1:
                list = (List) this.purchases;
                billingClient = (BillingPayClient) this.list;
                manager = (BillingResult) this.manager;
                mutex = (Mutex) this.mutex;
                // Rethrows a failed lock; this happens before the try block, so no unlock follows
                // it.
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                // Only the client and mutex are needed here, because the reconciled list arrives
                // as obj and is read by the resumeState <= 2 section.
                billingClient = (BillingPayClient) this.manager;
                mutex = (Mutex) this.mutex;
                break;
            case 3:
                // Restores the subscription iteration, plus list2 and list3, which the later loops
                // still need.
                pair = (Pair) this.pending;
                iterator = (Iterator) this.iterator;
                list3 = (List) this.purchases;
                list2 = (List) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (Mutex) this.mutex;
                break;
            case 4:
            case 5:
                // States 4 and 5 share one spill layout, so a single restore serves both.
                pair = (Pair) this.iterator;
                iterator = (Iterator) this.purchases;
                list3 = (List) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (Mutex) this.mutex;
                break;
            case 6:
            case 7:
                pair = (Pair) this.purchases;
                iterator = (Iterator) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (Mutex) this.mutex;
                break;
            default:
                // Reached only if state holds a value this class never writes.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // the mutex is released on completion and on failure, but not while suspended
        try {
            // Breaking out of this block skips the completion log but still reaches the unlock
            // below.
            locked:
            {
                // Breaking out of this block (an empty reconcile result) still logs completion
                // before unlocking.
                processing:
                {
                    if (resumeState <= 1) {
                        // Response code 0 is OK in Play Billing; any other code is reported
                        // together with the whole result, and no purchase is touched.
                        if (manager.getResponseCode() != 0) {
                            BillingPayClient.getProductConfig$sclib_release(billingClient).reportLaunchError(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), manager);
                            break locked;
                        }
                        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedStart();
                        this.mutex = mutex;
                        this.manager = billingClient;
                        // Cleared so the original list is not held by this job while
                        // reconcilePurchases runs; it is not needed afterwards.
                        this.list = null;
                        this.purchases = null;
                        this.state = 2;
                        // Suspends at state 2; the returned list replaces the incoming one for all
                        // the work that follows.
                        value = BillingPayClient.access$reconcilePurchases(billingClient, list, this);
                        if (value == aVar) {
                            return aVar;
                        }
                    } else if (resumeState == 2) {
                        ResultKt.throwOnFailure(obj);
                    }

                    if (resumeState <= 2) {
                        List list6 = (List) value;
                        // An empty reconcile result gets a single end callback with false and
                        // null, and no per-purchase work.
                        if (list6.isEmpty()) {
                            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(false, null);
                            break processing;
                        }
                        ArrayList arrayList = new ArrayList<>();
                        list2 = new ArrayList<>();
                        list3 = new ArrayList<>();
                        // Example: if a purchase p has products a and b, with a in extraIds and b
                        // in subsIds, then (a, p) goes to list3 and (b, p) to arrayList, so p is
                        // handled twice. An id found in several sets goes only to the first match
                        // in the order extra, product, subs; ids in none are skipped.
                        for (Purchase purchase : (List<Purchase>) list6) {
                            for (String str : purchase.getProducts()) {
                                if (BillingPayClient.getProductConfig$sclib_release(billingClient).getExtraIds().contains(str)) {
                                    list3.add(new Pair(str, purchase));
                                    continue;
                                }
                                if (BillingPayClient.getProductConfig$sclib_release(billingClient).getProductIds().contains(str)) {
                                    list2.add(new Pair(str, purchase));
                                    continue;
                                }
                                if (BillingPayClient.getProductConfig$sclib_release(billingClient).getSubsIds().contains(str)) {
                                    arrayList.add(new Pair(str, purchase));
                                }
                            }
                        }
                        // The first loop walks arrayList, the subscription-id pairs, while list2
                        // and list3 wait their turn.
                        iterator = arrayList.iterator();
                    }

                    // consumable purchases
                    if (resumeState <= 3) {
                        while (true) {
                            // On resume from consumePurchase, obj is its Boolean result, recorded
                            // exactly as if the call had returned directly.
                            if (resumeState == 3) {
                                ResultKt.throwOnFailure(obj);
                                booleanValue = (Boolean) obj;
                                if (booleanValue) {
                                    BillingPayClient.getSubscriptionAckIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                }
                                resumeState = 0;
                            } else {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                pair = (Pair) iterator.next();
                                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // An order id already in the set counts as success without calling
                                // consumePurchase.
                                if (BillingPayClient.getSubscriptionAckIds$sclib_release(billingClient).contains(((Purchase) pair.getSecond()).getOrderId())) {
                                    booleanValue = true;
                                } else {
                                    Purchase purchase = (Purchase) pair.getSecond();
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    this.list = list2;
                                    this.purchases = list3;
                                    this.iterator = iterator;
                                    this.pending = pair;
                                    this.state = 3;
                                    // Suspends at state 3 with every local saved, including list2
                                    // and list3, since both loops after this one still need them.
                                    value = billingClient.consumePurchase(purchase, this);
                                    if (value == aVar) {
                                        return aVar;
                                    }
                                    booleanValue = (Boolean) value;
                                    if (booleanValue) {
                                        BillingPayClient.getSubscriptionAckIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                    }
                                }
                            }
                            // Each pair gets exactly one end callback: with the purchase on
                            // success, with false and null otherwise.
                            if (booleanValue) {
                                BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.getSecond());
                            } else {
                                BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(false, null);
                            }
                            // The order id leaves the set once its pair is done, whether it was
                            // added here or already present.
                            BillingPayClient.getSubscriptionAckIds$sclib_release(billingClient).remove(((Purchase) pair.getSecond()).getOrderId());
                        }
                        // The next loop walks list2, the pairs whose id is in getProductIds.
                        iterator = list2.iterator();
                    }

                    // acknowledged purchases sent with PurchaseState.PURCHASED
                    if (resumeState <= 5) {
                        // State 4 resumes with the acknowledge result; state 5 resumes after
                        // clientSendPurchase, whose value is not used because the pair already
                        // counted as acknowledged.
                        while (true) {
                            if (resumeState == 5) {
                                ResultKt.throwOnFailure(obj);
                                booleanValue = true;
                                resumeState = 0;
                            } else {
                                if (resumeState == 4) {
                                    ResultKt.throwOnFailure(obj);
                                    booleanValue = (Boolean) obj;
                                    ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (booleanValue) {
                                        BillingPayClient.acknowledgedIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                    }
                                    resumeState = 0;
                                } else {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    pair = (Pair) iterator.next();
                                    ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // An order id already marked acknowledged skips
                                    // acknowledgePurchase but still gets a PURCHASED record sent.
                                    if (BillingPayClient.acknowledgedIds$sclib_release(billingClient).contains(((Purchase) pair.getSecond()).getOrderId())) {
                                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        booleanValue = true;
                                    } else {
                                        Purchase purchase2 = (Purchase) pair.getSecond();
                                        this.mutex = mutex;
                                        this.manager = billingClient;
                                        this.list = list3;
                                        // The spill layout shifts in this loop: list3 goes in
                                        // list, the iterator in purchases and the pair in
                                        // iterator, while list2 is no longer kept.
                                        this.purchases = iterator;
                                        this.iterator = pair;
                                        this.pending = null;
                                        this.state = 4;
                                        value = BillingPayClient.access$acknowledgePurchase(billingClient, purchase2, this);
                                        if (value == aVar) {
                                            return aVar;
                                        }
                                        booleanValue = (Boolean) value;
                                        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (booleanValue) {
                                            BillingPayClient.acknowledgedIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                        }
                                    }
                                }
                                if (booleanValue) {
                                    // The record carries the matched product id from the pair, not
                                    // every product on the purchase.
                                    PurchaseRecord record = new PurchaseRecord(PurchaseState.PURCHASED, (Purchase) pair.getSecond(), (String) pair.getFirst());
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    this.list = list3;
                                    this.purchases = iterator;
                                    this.iterator = pair;
                                    this.pending = null;
                                    this.state = 5;
                                    // A record is sent only after a successful or earlier
                                    // acknowledgment; a failed acknowledge gets no record, only
                                    // the end callback with false.
                                    if (BillingPayClient.access$clientSendPurchase(billingClient, record, this) == aVar) {
                                        return aVar;
                                    }
                                }
                            }
                            if (booleanValue) {
                                BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.getSecond());
                            } else {
                                BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(false, null);
                            }
                            // Same cleanup as the consume loop: the order id is dropped from
                            // acknowledgedIds after this pair's end callback.
                            BillingPayClient.acknowledgedIds$sclib_release(billingClient).remove(((Purchase) pair.getSecond()).getOrderId());
                        }
                        // The last loop walks list3, the pairs whose id is in getExtraIds.
                        iterator = list3.iterator();
                    }

                    // acknowledged purchases sent with PurchaseState.PRODUCT_PURCHASED
                    while (true) {
                        // Same shape as the previous loop, but it tracks getInAppAckIds, sends
                        // PRODUCT_PURCHASED and uses states 6 and 7.
                        if (resumeState == 7) {
                            ResultKt.throwOnFailure(obj);
                            booleanValue = true;
                            resumeState = 0;
                        } else {
                            if (resumeState == 6) {
                                ResultKt.throwOnFailure(obj);
                                booleanValue = (Boolean) obj;
                                if (booleanValue) {
                                    BillingPayClient.getInAppAckIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                }
                                resumeState = 0;
                            } else {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                pair = (Pair) iterator.next();
                                ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (BillingPayClient.getInAppAckIds$sclib_release(billingClient).contains(((Purchase) pair.getSecond()).getOrderId())) {
                                    booleanValue = true;
                                } else {
                                    Purchase purchase3 = (Purchase) pair.getSecond();
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    // Only the iterator and pair are spilled, since list3 is
                                    // already being iterated and nothing follows this loop.
                                    this.list = iterator;
                                    this.purchases = pair;
                                    this.iterator = null;
                                    this.pending = null;
                                    this.state = 6;
                                    value = BillingPayClient.access$acknowledgePurchase(billingClient, purchase3, this);
                                    if (value == aVar) {
                                        return aVar;
                                    }
                                    booleanValue = (Boolean) value;
                                    if (booleanValue) {
                                        BillingPayClient.getInAppAckIds$sclib_release(billingClient).add(((Purchase) pair.getSecond()).getOrderId());
                                    }
                                }
                            }
                            if (booleanValue) {
                                PurchaseRecord record2 = new PurchaseRecord(PurchaseState.PRODUCT_PURCHASED, (Purchase) pair.getSecond(), (String) pair.getFirst());
                                this.mutex = mutex;
                                this.manager = billingClient;
                                this.list = iterator;
                                this.purchases = pair;
                                this.iterator = null;
                                this.pending = null;
                                this.state = 7;
                                if (BillingPayClient.access$clientSendPurchase(billingClient, record2, this) == aVar) {
                                    return aVar;
                                }
                            }
                        }
                        if (booleanValue) {
                            BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.getSecond());
                        } else {
                            BillingPayClient.getProductConfig$sclib_release(billingClient).onPurchasesUpdatedEnd(false, null);
                        }
                        // Drops the order id from getInAppAckIds after this pair's end callback,
                        // as the other two loops do with their own sets.
                        BillingPayClient.getInAppAckIds$sclib_release(billingClient).remove(((Purchase) pair.getSecond()).getOrderId());
                    }
                }
                // Logged after the three loops or after an empty reconcile result, but not after a
                // failed response code.
                ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            // Unlocks before rethrowing, which also covers failures rethrown by throwOnFailure on
            // any resume inside the try block.
            mutex.unlock(null);
            throw t;
        }
        // Reached after a failed response code, an empty reconcile result, or the end of all three
        // loops.
        mutex.unlock(null);
        return Unit.INSTANCE;
    }
}
