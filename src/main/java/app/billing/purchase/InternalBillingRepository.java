/*
 * Stores billing data in an app SharedPreferences file: cached product details keyed by the bare
 * product id with a time stamp beside each, non-consumable purchase records keyed by keyPrefix
 * plus the product id, and a VIP status record. initialize must run first, because every read and
 * write goes through context and the file name it sets; a null context ends each job with an
 * exception. The suspending methods move their work to Dispatchers.getIO() through
 * BuildersKt.withContext, using either the separate job classes or local ones. Reads split
 * delimited strings back into positional fields, and getProductDetail treats details older than
 * cacheMillis as absent.
 */
package app.billing.purchase;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.billing.pay.StringTable;
import app.billing.log.BillingConstants;
import app.billing.log.JsonConverter;
import app.billing.log.ProcessGuard;
import app.vip.NonConsumePurchase;

import kotlin.text.StringsKt;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;

import config.BillingConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import errors.ErrorReporter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.AugmentedSkuDetails;
import model.PricingPhase;
import model.VipStatus;

import strings.StringDecoder;

import support.PrefsStore;


/**
 * Billing repository that keeps product details and purchases in SharedPreferences.
 */
public final class InternalBillingRepository implements PurchaseStore {

    /**
     * Set by initialize and null until then; every access checks it and throws if it is still
     * null.
     */
    public Context context;
    /**
     * Maximum age in milliseconds that cached product details may reach before getProductDetail
     * returns null for them.
     */
    public long cacheMillis;
    /**
     * Prepended by buildPrefKey so that purchase records never share a key with product detail
     * entries, which use the bare id.
     */
    public final String keyPrefix = StringTable.lookupText(new byte[]{},
            new byte[]{});

    /**
     * Must precede every other call: it sets the context, the preferences file name shared through
     * PrefsStore.prefsName, and a log tag built from that same name plus a decoded suffix.
     */
    @Override
    public void initialize(BillingConfig config,
                           Application context,
                           long cacheMillis) {
        this.context = context;
        BillingConstants.logTag = new StringBuilder(PrefsStore.prefsName = config.name)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString();
        this.cacheMillis = cacheMillis;
    }

    @Override
    public Object queryProductDetails(List<ProductDetails> productDetails,
                                      Continuation<? super List<AugmentedSkuDetails>> continuation) {
        // An empty list returns null rather than an empty list, and nothing is written, so callers
        // must handle null.
        if (productDetails.isEmpty()) {
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The result lists only the details that SaveProductDetailsJob could build; products it
        // skips are missing from it.
        return BuildersKt.withContext(dispatcher, new SaveProductDetailsJob(productDetails, this, null), continuation);
    }

    @Override
    public Object getProductDetail(String sku,
                                   Continuation<? super AugmentedSkuDetails> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Reads one product's cached details back on the IO dispatcher, using the captured sku and
        // the enclosing repository.
        @DebugMetadata(c = "", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadAugmentedSkuDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadAugmentedSkuDetailsJob(Continuation<? super LoadAugmentedSkuDetailsJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadAugmentedSkuDetailsJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new LoadAugmentedSkuDetailsJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                long currentTimeMillis = System.currentTimeMillis();
                Context context = InternalBillingRepository.this.context;
                AugmentedSkuDetails details = null;
                if (context == null) {
                    ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                String timeKey = sku + StringDecoder.decode(new byte[]{}, new byte[]{});
                SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE);
                boolean contains = sharedPreferences.contains(timeKey);
                long timestamp = 0L;
                // A missing time stamp counts as 0, so age equals the current epoch time and the
                // entry is stale unless cacheMillis is at least that large. Example: with
                // cacheMillis 3600000 and a stamp written 7200000 ms ago, age is 7200000, which
                // exceeds the limit, so null is returned.
                long age = currentTimeMillis - (contains ? sharedPreferences.getLong(timeKey, 0L) : 0L);
                InternalBillingRepository repository = InternalBillingRepository.this;
                // entries older than the cache time count as missing
                if (age > repository.cacheMillis) {
                    return null;
                }
                Context repositoryContext = repository.context;
                if (repositoryContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // Details live under the bare sku; a null or empty stored value makes the job
                // return null.
                String stored = PrefsStore.get(repositoryContext, sku, "");
                if (stored == null) {
                    return null;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stored.length() != 0) {
                    // Positions are 0 sku, 1 purchasable, 2 product type, 3 price, 4 title, 5
                    // description, 6 time stamp and 7 offers. getOrNull leaves missing trailing
                    // fields null instead of throwing, so shorter records still load.
                    List parts = StringsKt.split(stored, new String[]{}, false, 0);
                    details = new AugmentedSkuDetails();
                    details.sku = (String) CollectionsKt.getOrNull(parts, 0);
                    String purchasable = (String) CollectionsKt.getOrNull(parts, 1);
                    // A missing purchasable field defaults to true.
                    details.purchasable = purchasable != null ? Boolean.parseBoolean(purchasable) : true;
                    details.productType = (String) CollectionsKt.getOrNull(parts, 2);
                    details.price = (String) CollectionsKt.getOrNull(parts, 3);
                    details.title = (String) CollectionsKt.getOrNull(parts, 4);
                    details.description = (String) CollectionsKt.getOrNull(parts, 5);
                    // A missing or unparseable time stamp leaves details.timestamp at 0.
                    String storedTimestamp = (String) CollectionsKt.getOrNull(parts, 6);
                    if (storedTimestamp != null) {
                        Long parsedTimestamp = StringsKt.toLongOrNull(storedTimestamp);
                        if (parsedTimestamp != null) {
                            timestamp = parsedTimestamp;
                        }
                    }
                    details.timestamp = timestamp;
                    String storedOffers = (String) CollectionsKt.getOrNull(parts, 7);
                    Map offers;
                    if (storedOffers != null) {
                        Iterable entries = StringsKt.split(storedOffers, new String[]{}, false, 0);
                        // Sizes the map from the entry count (10 if the count is unknown) and
                        // never goes below 16; for example, a computed capacity of 6 becomes 16.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        // LinkedHashMap keeps the offers in the order they were stored.
                        offers = new LinkedHashMap<>(initialCapacity);
                        for (String entry : (Iterable<String>) entries) {
                            String[] separators = new String[1];
                            separators[0] = StringDecoder.decode(new byte[]{}, new byte[]{});
                            List entryParts = StringsKt.split(entry, separators, false, 0);
                            // Each entry must split into at least two parts, the offer key and
                            // then its phases; get(1) has no fallback, unlike the getOrNull reads.
                            String offerKey = (String) entryParts.get(0);
                            Iterable phaseStrings = StringsKt.split((String) entryParts.get(1), new String[]{}, false, 0);
                            ArrayList phases = new ArrayList<>();
                            for (String phaseString : (Iterable<String>) phaseStrings) {
                                PricingPhase phase;
                                // Empty phase strings are dropped rather than added as blank
                                // phases.
                                if (phaseString.length() == 0) {
                                    phase = null;
                                } else {
                                    // Phase positions 0 to 10 are formatted price, micros,
                                    // currency, billing period, recurrence mode, cycle count,
                                    // offer token, product id, offer id, base plan id and JSON
                                    // tags. Numeric fields fall back to 0 when missing or
                                    // unparseable.
                                    List phaseParts = StringsKt.split(phaseString, new String[]{}, false, 0);
                                    phase = new PricingPhase();
                                    phase.formattedPrice = (String) CollectionsKt.getOrNull(phaseParts, 0);
                                    String micros = (String) CollectionsKt.getOrNull(phaseParts, 1);
                                    Long parsedMicros;
                                    long priceAmountMicros;
                                    if (micros != null && (parsedMicros = StringsKt.toLongOrNull(micros)) != null) {
                                        priceAmountMicros = parsedMicros;
                                    } else {
                                        priceAmountMicros = 0L;
                                    }
                                    phase.priceAmountMicros = priceAmountMicros;
                                    phase.priceCurrencyCode = (String) CollectionsKt.getOrNull(phaseParts, 2);
                                    phase.billingPeriod = (String) CollectionsKt.getOrNull(phaseParts, 3);
                                    String recurrence = (String) CollectionsKt.getOrNull(phaseParts, 4);
                                    Integer parsedRecurrence;
                                    int recurrenceMode;
                                    if (recurrence != null && (parsedRecurrence = StringsKt.toIntOrNull(recurrence)) != null) {
                                        recurrenceMode = parsedRecurrence;
                                    } else {
                                        recurrenceMode = 0;
                                    }
                                    phase.recurrenceMode = recurrenceMode;
                                    String cycles = (String) CollectionsKt.getOrNull(phaseParts, 5);
                                    Integer parsedCycles;
                                    int billingCycleCount;
                                    if (cycles != null && (parsedCycles = StringsKt.toIntOrNull(cycles)) != null) {
                                        billingCycleCount = parsedCycles;
                                    } else {
                                        billingCycleCount = 0;
                                    }
                                    phase.billingCycleCount = billingCycleCount;
                                    phase.offerToken = (String) CollectionsKt.getOrNull(phaseParts, 6);
                                    phase.productId = (String) CollectionsKt.getOrNull(phaseParts, 7);
                                    phase.offerId = (String) CollectionsKt.getOrNull(phaseParts, 8);
                                    phase.basePlanId = (String) CollectionsKt.getOrNull(phaseParts, 9);
                                    List offerTags;
                                    // A tag field that fails to parse as JSON yields an empty list
                                    // after the stack trace is printed; a missing tag field yields
                                    // null.
                                    try {
                                        String storedTags = (String) CollectionsKt.getOrNull(phaseParts, 10);
                                        offerTags = storedTags != null ? JsonConverter.instance.fromJson(storedTags, String.class) : null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        offerTags = EmptyList.INSTANCE;
                                    }
                                    phase.offerTags = offerTags;
                                }
                                if (phase != null) {
                                    phases.add(phase);
                                }
                            }
                            offers.put(offerKey, phases);
                        }
                    } else {
                        offers = null;
                    }
                    details.offers = offers;
                }
                return details;
            }
        }
        // The result is null when the entry is stale, absent or empty.
        return BuildersKt.withContext(dispatcher, new LoadAugmentedSkuDetailsJob(null), continuation);
    }

    /**
     * Sets purchasable on the caller's own object before saving, so the caller sees the new flag
     * too; UpdateAugmentedSkuDetailsJob then re-caches it with a fresh time stamp.
     */
    @Override
    public Object acknowledge(AugmentedSkuDetails augmentedSkuDetails,
                              boolean purchasable,
                              Continuation<? super Unit> continuation) {
        augmentedSkuDetails.purchasable = purchasable;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object withContext = BuildersKt.withContext(dispatcher, new UpdateAugmentedSkuDetailsJob(augmentedSkuDetails, this, null), continuation);
        // The suspended marker is passed through to the caller; otherwise completion is reported
        // as Unit.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Saves the VipStatus built from the purchase and returns that status.
     */
    @Override
    public Object launchPurchase(Purchase purchase,
                                 String sku,
                                 Continuation<? super VipStatus> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return BuildersKt.withContext(dispatcher, new SaveVipStatusJob(purchase, sku, this, null), continuation);
    }

    /**
     * Gives the same result as currentState, but computed on the IO dispatcher.
     */
    @Override
    public Object refreshPurchases(Continuation<? super VipStatus> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findVipStatusAsync$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadVipStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadVipStatusJob(Continuation<? super LoadVipStatusJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadVipStatusJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new LoadVipStatusJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return InternalBillingRepository.this.currentState();
            }
        }
        return BuildersKt.withContext(dispatcher, new LoadVipStatusJob(null), continuation);
    }

    /**
     * Reads synchronously on the caller's thread; refreshPurchases wraps this same read for the IO
     * dispatcher.
     */
    @Override
    public VipStatus currentState() {
        Context context = this.context;
        VipStatus vipStatus = null;
        if (context == null) {
            ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
            throw null;
        }
        // Returns null when no record is stored; an empty record also leaves vipStatus null.
        String str = PrefsStore.get(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (str == null) {
            return null;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (str.length() != 0) {
            // Positions 0 to 6 follow the order SaveVipStatusJob writes: sku, order id, token,
            // purchase state, expiry, account id and package name.
            List parts = StringsKt.split(str, new String[]{}, false, 0);
            vipStatus = new VipStatus();
            vipStatus.sku = (String) CollectionsKt.getOrNull(parts, 0);
            vipStatus.orderId = (String) CollectionsKt.getOrNull(parts, 1);
            vipStatus.purchaseToken = (String) CollectionsKt.getOrNull(parts, 2);
            vipStatus.purchaseState = (String) CollectionsKt.getOrNull(parts, 3);
            String str2 = (String) CollectionsKt.getOrNull(parts, 4);
            Long parsedExpiry;
            long expiryTime;
            // A missing or unparseable expiry becomes 0.
            if (str2 != null && (parsedExpiry = StringsKt.toLongOrNull(str2)) != null) {
                expiryTime = parsedExpiry;
            } else {
                expiryTime = 0L;
            }
            vipStatus.expiryTime = expiryTime;
            String str3 = (String) CollectionsKt.getOrNull(parts, 5);
            // A missing account id becomes an empty string, and a missing package name becomes a
            // decoded default.
            vipStatus.accountId = str3 == null ? "" : str3;
            String str4 = (String) CollectionsKt.getOrNull(parts, 6);
            vipStatus.packageName = str4 == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str4;
        }
        return vipStatus;
    }

    /**
     * Writes null over the VIP record and logs; purchase records and product details are left
     * unchanged.
     */
    @Override
    public Object clearPurchases(Continuation<? super Unit> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$clearVipStatus$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class ClearVipStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public ClearVipStatusJob(Continuation<? super ClearVipStatusJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ClearVipStatusJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new ClearVipStatusJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Context context = InternalBillingRepository.this.context;
                if (context == null) {
                    ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                PrefsStore.put(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                ProcessGuard.getLogger()
                        .log(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return Unit.INSTANCE;
            }
        }
        Object withContext = BuildersKt.withContext(dispatcher, new ClearVipStatusJob(null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the product id, order id and token under the prefixed key for sku, replacing any
     * earlier record.
     */
    @Override
    public Object recordPurchase(Purchase purchase,
                                 String sku,
                                 Continuation<? super Unit> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object withContext = BuildersKt.withContext(dispatcher, new SaveNonConsumePurchaseJob(purchase, sku, this, null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the record that recordPurchase wrote under the same prefixed key; returns null when it
     * is absent or empty.
     */
    @Override
    public Object getProduct(String sku,
                             Continuation<? super NonConsumePurchase> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findNoConsumePurchase$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class FindNoConsumePurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public FindNoConsumePurchaseJob(Continuation<? super FindNoConsumePurchaseJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new FindNoConsumePurchaseJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return new FindNoConsumePurchaseJob((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                InternalBillingRepository repository = InternalBillingRepository.this;
                Context context = repository.context;
                NonConsumePurchase purchase = null;
                if (context == null) {
                    ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                String stored = PrefsStore.get(context, InternalBillingRepository.buildPrefKey(repository, sku), "");
                if (stored == null) {
                    return null;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stored.length() != 0) {
                    // Positions are 0 product id, 1 order id and 2 token, matching the order
                    // SaveNonConsumePurchaseJob writes them.
                    List parts = StringsKt.split(stored, new String[]{}, false, 0);
                    purchase = new NonConsumePurchase();
                    purchase.productId = (String) CollectionsKt.getOrNull(parts, 0);
                    purchase.orderId = (String) CollectionsKt.getOrNull(parts, 1);
                    purchase.purchaseToken = (String) CollectionsKt.getOrNull(parts, 2);
                }
                return purchase;
            }
        }
        return BuildersKt.withContext(dispatcher, new FindNoConsumePurchaseJob(null), continuation);
    }

    /**
     * Each listed id that has cached details loses its purchase record and gets its details
     * re-saved as purchasable.
     */
    @Override
    public Object consume(List<String> list,
                          Continuation<? super Unit> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object withContext = BuildersKt.withContext(dispatcher, new ClearNonConsumePurchaseJob(list, this, null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Example: key gold gives keyPrefix followed by gold. Writers and readers of purchase records
     * all build keys here, so records written under a different key form would no longer be found.
     */
    public static final String buildPrefKey(InternalBillingRepository repository, String key) {
        return new StringBuilder().append(repository.keyPrefix).append(key).toString();
    }
}
