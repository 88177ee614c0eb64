package app.billing.purchase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.billing.pay.StringTable;
import app.billing.log.BillingConstants;
import app.billing.log.JsonConverter;
import app.billing.log.ProcessGuard;
import app.vip.NonConsumePurchase;

import bj.r;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d;

import config.BillingConfig;

import dj.g_2;
import dj.y0;

import errors.ErrorReporter;

import gi.q;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.AugmentedSkuDetails;
import model.PricingPhase;
import model.VipStatus;

import strings.StringDecoder;

import support.PrefsStore;

import text.StringBuilderStart;
import text.StringConcat;

/**
 * Billing repository that keeps product details and purchases in SharedPreferences.
 */
public final class InternalBillingRepository implements PurchaseStore {

    public Context context;
    public long cacheMillis;
    public final String keyPrefix = StringTable.lookupText(new byte[]{},
            new byte[]{});

    @Override
    public void initialize(BillingConfig config,
                           Application context,
                           long cacheMillis) {
        this.context = context;
        BillingConstants.logTag = StringBuilderStart.of(PrefsStore.prefsName = config.name)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString();
        this.cacheMillis = cacheMillis;
    }

    @Override
    public Object queryProductDetails(List<d> productDetails,
                                      Continuation<? super List<AugmentedSkuDetails>> continuation) {
        if (productDetails.isEmpty()) {
            ProcessGuard.getLogger().d(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        kj.b_2 dispatcher = y0.b;
        return g_2.d(new SaveProductDetailsJob(productDetails, this, null), dispatcher, continuation);
    }

    @Override
    public Object getProductDetail(String sku,
                                   Continuation<? super AugmentedSkuDetails> continuation) {
        kj.b_2 dispatcher = y0.b;
        @DebugMetadata(c = "", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadAugmentedSkuDetailsJob extends SuspendLambda implements Function2 {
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
                    ErrorReporter.report(StringTable.Companion, new byte[]{}, new byte[]{});
                    throw null;
                }
                String timeKey = sku + StringDecoder.decode(new byte[]{}, new byte[]{});
                SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsStore.prefsName, 0);
                boolean contains = sharedPreferences.contains(timeKey);
                long timestamp = 0L;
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
                String stored = PrefsStore.get(repositoryContext, sku, "");
                if (stored == null) {
                    return null;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stored.length() != 0) {
                    List parts = r.X(stored,
                            new String[]{});
                    details = new AugmentedSkuDetails();
                    details.sku = (String) q.y(0, parts);
                    String purchasable = (String) q.y(1, parts);
                    details.purchasable = purchasable != null ? Boolean.parseBoolean(purchasable) : true;
                    details.productType = (String) q.y(2, parts);
                    details.price = (String) q.y(3, parts);
                    details.title = (String) q.y(4, parts);
                    details.description = (String) q.y(5, parts);
                    String storedTimestamp = (String) q.y(6, parts);
                    if (storedTimestamp != null) {
                        Long parsedTimestamp = StringsKt.toLongOrNull(storedTimestamp);
                        if (parsedTimestamp != null) {
                            timestamp = parsedTimestamp;
                        }
                    }
                    details.timestamp = timestamp;
                    String storedOffers = (String) q.y(7, parts);
                    Map offers;
                    if (storedOffers != null) {
                        Iterable entries = r.X(storedOffers,
                                new String[]{});
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        offers = new LinkedHashMap<>(initialCapacity);
                        for (String entry : (Iterable<String>) entries) {
                            String[] separators = new String[1];
                            separators[0] = StringDecoder.decode(new byte[]{}, new byte[]{});
                            List entryParts = r.X(entry, separators);
                            String offerKey = (String) entryParts.get(0);
                            Iterable phaseStrings = r.X((String) entryParts.get(1),
                                    new String[]{});
                            ArrayList phases = new ArrayList<>();
                            for (String phaseString : (Iterable<String>) phaseStrings) {
                                PricingPhase phase;
                                if (phaseString.length() == 0) {
                                    phase = null;
                                } else {
                                    List phaseParts = r.X(phaseString,
                                            new String[]{});
                                    phase = new PricingPhase();
                                    phase.formattedPrice = (String) q.y(0, phaseParts);
                                    String micros = (String) q.y(1, phaseParts);
                                    Long parsedMicros;
                                    long priceAmountMicros;
                                    if (micros != null && (parsedMicros = StringsKt.toLongOrNull(micros)) != null) {
                                        priceAmountMicros = parsedMicros;
                                    } else {
                                        priceAmountMicros = 0L;
                                    }
                                    phase.priceAmountMicros = priceAmountMicros;
                                    phase.priceCurrencyCode = (String) q.y(2, phaseParts);
                                    phase.billingPeriod = (String) q.y(3, phaseParts);
                                    String recurrence = (String) q.y(4, phaseParts);
                                    Integer parsedRecurrence;
                                    int recurrenceMode;
                                    if (recurrence != null && (parsedRecurrence = StringsKt.toIntOrNull(recurrence)) != null) {
                                        recurrenceMode = parsedRecurrence;
                                    } else {
                                        recurrenceMode = 0;
                                    }
                                    phase.recurrenceMode = recurrenceMode;
                                    String cycles = (String) q.y(5, phaseParts);
                                    Integer parsedCycles;
                                    int billingCycleCount;
                                    if (cycles != null && (parsedCycles = StringsKt.toIntOrNull(cycles)) != null) {
                                        billingCycleCount = parsedCycles;
                                    } else {
                                        billingCycleCount = 0;
                                    }
                                    phase.billingCycleCount = billingCycleCount;
                                    phase.offerToken = (String) q.y(6, phaseParts);
                                    phase.productId = (String) q.y(7, phaseParts);
                                    phase.offerId = (String) q.y(8, phaseParts);
                                    phase.basePlanId = (String) q.y(9, phaseParts);
                                    List offerTags;
                                    try {
                                        String storedTags = (String) q.y(10, phaseParts);
                                        offerTags = storedTags != null ? JsonConverter.INSTANCE.toList(storedTags, String.class) : null;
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
        return g_2.d(new LoadAugmentedSkuDetailsJob(null), dispatcher, continuation);
    }

    @Override
    public Object acknowledge(AugmentedSkuDetails augmentedSkuDetails,
                              boolean purchasable,
                              Continuation<? super Unit> continuation) {
        augmentedSkuDetails.purchasable = purchasable;
        kj.b_2 dispatcher = y0.b;
        Object withContext = g_2.d(new UpdateAugmentedSkuDetailsJob(augmentedSkuDetails, this, null), dispatcher, continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object launchPurchase(Purchase purchase,
                                 String sku,
                                 Continuation<? super VipStatus> continuation) {
        kj.b_2 dispatcher = y0.b;
        return g_2.d(new SaveVipStatusJob(purchase, sku, this, null), dispatcher, continuation);
    }

    @Override
    public Object refreshPurchases(Continuation<? super VipStatus> continuation) {
        kj.b_2 dispatcher = y0.b;
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findVipStatusAsync$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class LoadVipStatusJob extends SuspendLambda implements Function2 {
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
        return g_2.d(new LoadVipStatusJob(null), dispatcher, continuation);
    }

    @Override
    public VipStatus currentState() {
        Context context = this.context;
        VipStatus vipStatus = null;
        if (context == null) {
            ErrorReporter.report(StringTable.Companion, new byte[]{}, new byte[]{});
            throw null;
        }
        String str = PrefsStore.get(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (str == null) {
            return null;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (str.length() != 0) {
            List parts = r.X(str,
                    new String[]{});
            vipStatus = new VipStatus();
            vipStatus.sku = (String) q.y(0, parts);
            vipStatus.orderId = (String) q.y(1, parts);
            vipStatus.purchaseToken = (String) q.y(2, parts);
            vipStatus.purchaseState = (String) q.y(3, parts);
            String str2 = (String) q.y(4, parts);
            Long parsedExpiry;
            long expiryTime;
            if (str2 != null && (parsedExpiry = StringsKt.toLongOrNull(str2)) != null) {
                expiryTime = parsedExpiry;
            } else {
                expiryTime = 0L;
            }
            vipStatus.expiryTime = expiryTime;
            String str3 = (String) q.y(5, parts);
            vipStatus.accountId = str3 == null ? "" : str3;
            String str4 = (String) q.y(6, parts);
            vipStatus.packageName = str4 == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str4;
        }
        return vipStatus;
    }

    @Override
    public Object clearPurchases(Continuation<? super Unit> continuation) {
        kj.b_2 dispatcher = y0.b;
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$clearVipStatus$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class ClearVipStatusJob extends SuspendLambda implements Function2 {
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
                    ErrorReporter.report(StringTable.Companion, new byte[]{}, new byte[]{});
                    throw null;
                }
                PrefsStore.put(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                ProcessGuard.getLogger()
                        .log(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return Unit.INSTANCE;
            }
        }
        Object withContext = g_2.d(new ClearVipStatusJob(null), dispatcher, continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object recordPurchase(Purchase purchase,
                                 String sku,
                                 Continuation<? super Unit> continuation) {
        kj.b_2 dispatcher = y0.b;
        Object withContext = g_2.d(new SaveNonConsumePurchaseJob(purchase, sku, this, null), dispatcher, continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getProduct(String sku,
                             Continuation<? super NonConsumePurchase> continuation) {
        kj.b_2 dispatcher = y0.b;
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findNoConsumePurchase$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class FindNoConsumePurchaseJob extends SuspendLambda implements Function2 {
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
                    ErrorReporter.report(StringTable.Companion, new byte[]{}, new byte[]{});
                    throw null;
                }
                String stored = PrefsStore.get(context, InternalBillingRepository.buildPrefKey(repository, sku), "");
                if (stored == null) {
                    return null;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stored.length() != 0) {
                    List parts = r.X(stored,
                            new String[]{});
                    purchase = new NonConsumePurchase();
                    purchase.productId = (String) q.y(0, parts);
                    purchase.orderId = (String) q.y(1, parts);
                    purchase.purchaseToken = (String) q.y(2, parts);
                }
                return purchase;
            }
        }
        return g_2.d(new FindNoConsumePurchaseJob(null), dispatcher, continuation);
    }

    @Override
    public Object consume(List<String> list,
                          Continuation<? super Unit> continuation) {
        kj.b_2 dispatcher = y0.b;
        Object withContext = g_2.d(new ClearNonConsumePurchaseJob(list, this, null), dispatcher, continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    public static final String buildPrefKey(InternalBillingRepository repository, String key) {
        return StringConcat.concat(new StringBuilder(), repository.keyPrefix, key);
    }
}
