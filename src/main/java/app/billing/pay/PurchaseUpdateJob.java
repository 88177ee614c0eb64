package app.billing.pay;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing.pay.log.BillingLog;
import app.billing.PurchaseOwner;
import app.billing.PurchaseRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import si.p;

/**
 * Processes updated purchases while holding the client's mutex.
 */
@li.e(c = "", f = "BillingPayClient.kt", l = {692, 100, 134, 157, 168, 188, 198}, m = "invokeSuspend")
public final class PurchaseUpdateJob extends li.i implements p {
    public int state;
    public final BillingPayClient client;
    public Object mutex, manager, list, purchases, iterator, pending;
    public final BillingResult billingResult;
    public final List<Purchase> purchaseList;

    public PurchaseUpdateJob(BillingPayClient billingClient, BillingResult manager, List<? extends Purchase> list, ji.d<? super PurchaseUpdateJob> d) {
        super(2, (ji.d) d);
        this.client = billingClient;
        this.billingResult = manager;
        this.purchaseList = (List<Purchase>) list;
    }

    @Override
    public final ji.d<fi.y> create(Object obj, ji.d<?> dVar) {
        return (ji.d<fi.y>) (ji.d) new PurchaseUpdateJob(client, billingResult, purchaseList, (ji.d) dVar);
    }

    @Override
    public Object invoke(Object i0Var, Object dVar) {
        return ((PurchaseUpdateJob) (ji.d) create(i0Var, (ji.d<?>) dVar)).invokeSuspend(fi.y.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ki.a_2 aVar = ki.a_2.COROUTINE_SUSPENDED;
        mj.a_2 mutex;
        BillingResult manager = null;
        BillingPayClient billingClient;
        List list = null;
        Object value = obj;
        // purchases whose sku is listed by getAppSkus() and getClientSkus()
        List list2 = null;
        List list3 = null;
        Iterator iterator = null;
        fi.j_2 pair = null;
        boolean booleanValue;
        int resumeState = this.state;

        switch (resumeState) {
            case 0:
                t2.e0.c(obj);
                if (BillingLog.getStoredPid(client.getApplication()) != -1
                        && !BillingLog.isCurrentProcess(client.getApplication())) {
                    return fi.y.a;
                }
                mutex = BillingPayClient.getMutex(client);
                manager = billingResult;
                billingClient = client;
                list = purchaseList;
                this.mutex = mutex;
                this.manager = manager;
                this.list = billingClient;
                this.purchases = list;
                this.state = 1;
                if (mutex.a(this) == aVar) {
                    return aVar;
                }
                break;
            case 1:
                list = (List) this.purchases;
                billingClient = (BillingPayClient) this.list;
                manager = (BillingResult) this.manager;
                mutex = (mj.a_2) this.mutex;
                t2.e0.c(obj);
                break;
            case 2:
                billingClient = (BillingPayClient) this.manager;
                mutex = (mj.a_2) this.mutex;
                break;
            case 3:
                pair = (fi.j_2) this.pending;
                iterator = (Iterator) this.iterator;
                list3 = (List) this.purchases;
                list2 = (List) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (mj.a_2) this.mutex;
                break;
            case 4:
            case 5:
                pair = (fi.j_2) this.iterator;
                iterator = (Iterator) this.purchases;
                list3 = (List) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (mj.a_2) this.mutex;
                break;
            case 6:
            case 7:
                pair = (fi.j_2) this.purchases;
                iterator = (Iterator) this.list;
                billingClient = (BillingPayClient) this.manager;
                mutex = (mj.a_2) this.mutex;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // the mutex is released on completion and on failure, but not while suspended
        try {
            locked:
            {
                processing:
                {
                    if (resumeState <= 1) {
                        if (manager.getResponseCode() != 0) {
                            BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedFailed(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), manager);
                            break locked;
                        }
                        BillingLog.getInstance().info(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedStart();
                        this.mutex = mutex;
                        this.manager = billingClient;
                        this.list = null;
                        this.purchases = null;
                        this.state = 2;
                        value = BillingPayClient.queryProductDetails(billingClient, list, this);
                        if (value == aVar) {
                            return aVar;
                        }
                    } else if (resumeState == 2) {
                        t2.e0.c(obj);
                    }

                    if (resumeState <= 2) {
                        List list6 = (List) value;
                        if (list6.isEmpty()) {
                            BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(false, null);
                            break processing;
                        }
                        ArrayList arrayList = new ArrayList<>();
                        list2 = new ArrayList<>();
                        list3 = new ArrayList<>();
                        for (Purchase purchase : (List<Purchase>) list6) {
                            for (String str : purchase.b()) {
                                if (BillingPayClient.getProductConfig(billingClient).getClientSkus().contains(str)) {
                                    list3.add(new fi.j_2(str, purchase));
                                    continue;
                                }
                                if (BillingPayClient.getProductConfig(billingClient).getAppSkus().contains(str)) {
                                    list2.add(new fi.j_2(str, purchase));
                                    continue;
                                }
                                if (BillingPayClient.getProductConfig(billingClient).getConsumableSkus().contains(str)) {
                                    arrayList.add(new fi.j_2(str, purchase));
                                }
                            }
                        }
                        iterator = arrayList.iterator();
                    }

                    // consumable purchases
                    if (resumeState <= 3) {
                        while (true) {
                            if (resumeState == 3) {
                                t2.e0.c(obj);
                                booleanValue = (Boolean) obj;
                                if (booleanValue) {
                                    BillingPayClient.getSubscriptionAckIds(billingClient).add(((Purchase) pair.c).a());
                                }
                                resumeState = 0;
                            } else {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                pair = (fi.j_2) iterator.next();
                                BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (BillingPayClient.getSubscriptionAckIds(billingClient).contains(((Purchase) pair.c).a())) {
                                    booleanValue = true;
                                } else {
                                    Purchase purchase = (Purchase) pair.c;
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    this.list = list2;
                                    this.purchases = list3;
                                    this.iterator = iterator;
                                    this.pending = pair;
                                    this.state = 3;
                                    value = billingClient.consumePurchase(purchase, this);
                                    if (value == aVar) {
                                        return aVar;
                                    }
                                    booleanValue = (Boolean) value;
                                    if (booleanValue) {
                                        BillingPayClient.getSubscriptionAckIds(billingClient).add(((Purchase) pair.c).a());
                                    }
                                }
                            }
                            if (booleanValue) {
                                BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.c);
                            } else {
                                BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(false, null);
                            }
                            BillingPayClient.getSubscriptionAckIds(billingClient).remove(((Purchase) pair.c).a());
                        }
                        iterator = list2.iterator();
                    }

                    // acknowledged purchases sent with PurchaseOwner.APP
                    if (resumeState <= 5) {
                        while (true) {
                            if (resumeState == 5) {
                                t2.e0.c(obj);
                                booleanValue = true;
                                resumeState = 0;
                            } else {
                                if (resumeState == 4) {
                                    t2.e0.c(obj);
                                    booleanValue = (Boolean) obj;
                                    BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (booleanValue) {
                                        BillingPayClient.getAcknowledgedIds(billingClient).add(((Purchase) pair.c).a());
                                    }
                                    resumeState = 0;
                                } else {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    pair = (fi.j_2) iterator.next();
                                    BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (BillingPayClient.getAcknowledgedIds(billingClient).contains(((Purchase) pair.c).a())) {
                                        BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        booleanValue = true;
                                    } else {
                                        Purchase purchase2 = (Purchase) pair.c;
                                        this.mutex = mutex;
                                        this.manager = billingClient;
                                        this.list = list3;
                                        this.purchases = iterator;
                                        this.iterator = pair;
                                        this.pending = null;
                                        this.state = 4;
                                        value = BillingPayClient.acknowledgePurchase(billingClient, purchase2, this);
                                        if (value == aVar) {
                                            return aVar;
                                        }
                                        booleanValue = (Boolean) value;
                                        BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (booleanValue) {
                                            BillingPayClient.getAcknowledgedIds(billingClient).add(((Purchase) pair.c).a());
                                        }
                                    }
                                }
                                if (booleanValue) {
                                    PurchaseRecord record = new PurchaseRecord(PurchaseOwner.APP, (Purchase) pair.c, (String) pair.b);
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    this.list = list3;
                                    this.purchases = iterator;
                                    this.iterator = pair;
                                    this.pending = null;
                                    this.state = 5;
                                    if (BillingPayClient.clientSendPurchase(billingClient, record, this) == aVar) {
                                        return aVar;
                                    }
                                }
                            }
                            if (booleanValue) {
                                BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.c);
                            } else {
                                BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(false, null);
                            }
                            BillingPayClient.getAcknowledgedIds(billingClient).remove(((Purchase) pair.c).a());
                        }
                        iterator = list3.iterator();
                    }

                    // acknowledged purchases sent with PurchaseOwner.CLIENT
                    while (true) {
                        if (resumeState == 7) {
                            t2.e0.c(obj);
                            booleanValue = true;
                            resumeState = 0;
                        } else {
                            if (resumeState == 6) {
                                t2.e0.c(obj);
                                booleanValue = (Boolean) obj;
                                if (booleanValue) {
                                    BillingPayClient.getInAppAckIds(billingClient).add(((Purchase) pair.c).a());
                                }
                                resumeState = 0;
                            } else {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                pair = (fi.j_2) iterator.next();
                                BillingLog.getInstance().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (BillingPayClient.getInAppAckIds(billingClient).contains(((Purchase) pair.c).a())) {
                                    booleanValue = true;
                                } else {
                                    Purchase purchase3 = (Purchase) pair.c;
                                    this.mutex = mutex;
                                    this.manager = billingClient;
                                    this.list = iterator;
                                    this.purchases = pair;
                                    this.iterator = null;
                                    this.pending = null;
                                    this.state = 6;
                                    value = BillingPayClient.acknowledgePurchase(billingClient, purchase3, this);
                                    if (value == aVar) {
                                        return aVar;
                                    }
                                    booleanValue = (Boolean) value;
                                    if (booleanValue) {
                                        BillingPayClient.getInAppAckIds(billingClient).add(((Purchase) pair.c).a());
                                    }
                                }
                            }
                            if (booleanValue) {
                                PurchaseRecord record2 = new PurchaseRecord(PurchaseOwner.CLIENT, (Purchase) pair.c, (String) pair.b);
                                this.mutex = mutex;
                                this.manager = billingClient;
                                this.list = iterator;
                                this.purchases = pair;
                                this.iterator = null;
                                this.pending = null;
                                this.state = 7;
                                if (BillingPayClient.clientSendPurchase(billingClient, record2, this) == aVar) {
                                    return aVar;
                                }
                            }
                        }
                        if (booleanValue) {
                            BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(true, (Purchase) pair.c);
                        } else {
                            BillingPayClient.getProductConfig(billingClient).onPurchasesUpdatedEnd(false, null);
                        }
                        BillingPayClient.getInAppAckIds(billingClient).remove(((Purchase) pair.c).a());
                    }
                }
                BillingLog.getInstance().info(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            mutex.b(null);
            throw t;
        }
        mutex.b(null);
        return fi.y.a;
    }
}
