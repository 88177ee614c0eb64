/*
 * Coroutine body behind queryProductDetails that turns Billing Library ProductDetails into
 * AugmentedSkuDetails. Each result is cached under its bare product id with a time stamp beside
 * it, and the job returns the details it built. A product's type chooses its path: subscription
 * offers become pricing phases grouped by offer token, and a one-time offer becomes a single phase
 * keyed by the product id. Products of any other type, and one-time products without offer
 * details, are left out of both the cache and the result.
 */
package app.billing.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.pay.StringTable;
import app.billing.log.ProcessGuard;

import com.android.billingclient.api.ProductDetails;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.AugmentedSkuDetails;
import model.PricingPhase;

import strings.StringDecoder;

import support.PrefsStore;

@DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$saveProductDetails$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveProductDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // Processed in list order; the returned list keeps that order minus any skipped products.
    public final List<ProductDetails> productDetails;

    public final InternalBillingRepository repository;

    public SaveProductDetailsJob(List<ProductDetails> productDetails, InternalBillingRepository repository, Continuation<? super SaveProductDetailsJob> completion) {
        super(2, (Continuation) completion);
        this.productDetails = productDetails;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveProductDetailsJob(productDetails, repository, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SaveProductDetailsJob(productDetails, repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList<>();
        for (ProductDetails product : productDetails) {
            AugmentedSkuDetails details = new AugmentedSkuDetails();
            String productType = product.getProductType();
            String sku = product.getProductId();
            // The labeled block lets each skip path set details to null and jump straight to the
            // save check below.
            build: {
                List offerDetails;
                // The subscription path needs both the first decoded type and non-null offer
                // details. A product of that type whose offer details are null falls into the next
                // check, fails it and is skipped.
                if (!Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        productType) || (offerDetails = product.getSubscriptionOfferDetails()) == null) {
                    if (!Intrinsics.areEqual(StringDecoder.decode(new byte[]{},
                            new byte[]{}), productType)) {
                        details = null;
                        break build;
                    }
                    HashMap hashMap = new HashMap<>();
                    // One-time path: a single phase whose offerToken and productId are both the
                    // sku, placed in the offer map under that sku.
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = product.getOneTimePurchaseOfferDetails();
                    if (oneTimeOffer == null) {
                        ProcessGuard.getLogger()
                                .log(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        details = null;
                        break build;
                    }
                    ArrayList phases = new ArrayList<>();
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    PricingPhase phase = new PricingPhase();
                    phase.formattedPrice = oneTimeOffer.getFormattedPrice();
                    phase.priceAmountMicros = oneTimeOffer.getPriceAmountMicros();
                    phase.priceCurrencyCode = oneTimeOffer.getPriceCurrencyCode();
                    phase.offerToken = sku;
                    phase.productId = sku;
                    phases.add(phase);
                    hashMap.put(sku, phases);
                    details.offers = hashMap;
                } else {
                    HashMap hashMap = new HashMap<>();
                    for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offerDetails) {
                        String offerToken = offer.getOfferToken();
                        // Offers that share a token append to one list, so their phases merge in
                        // offer order.
                        ArrayList phases = (ArrayList) hashMap.get(offerToken);
                        if (phases == null) {
                            phases = new ArrayList<>();
                            hashMap.put(offerToken, phases);
                        }
                        for (ProductDetails.PricingPhase pricing : offer.getPricingPhases().getPricingPhaseList()) {
                            Intrinsics.checkNotNull(pricing);
                            // Every phase of an offer receives that offer's tags, offer id and
                            // base plan id.
                            List<String> offerTags = offer.getOfferTags();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            PricingPhase phase = new PricingPhase();
                            phase.formattedPrice = pricing.getFormattedPrice();
                            phase.priceAmountMicros = pricing.getPriceAmountMicros();
                            phase.priceCurrencyCode = pricing.getPriceCurrencyCode();
                            phase.billingPeriod = pricing.getBillingPeriod();
                            phase.recurrenceMode = pricing.getRecurrenceMode();
                            phase.billingCycleCount = pricing.getBillingCycleCount();
                            phase.offerToken = offerToken;
                            phase.productId = sku;
                            phase.offerId = offer.getOfferId();
                            phase.basePlanId = offer.getBasePlanId();
                            phase.offerTags = offerTags;
                            phases.add(phase);
                        }
                    }
                    details.offers = hashMap;
                }
                details.productType = productType;
                details.sku = sku;
                details.title = product.getDescription();
                details.description = product.getName();
                details.price = product.getTitle();
            }
            if (details != null) {
                InternalBillingRepository repository = this.repository;
                arrayList.add(details);
                String serialized = details.serialize();
                Context context = repository.context;
                if (context == null) {
                    ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                // The time stamp key is the sku plus a decoded suffix; getProductDetail reads a
                // key built the same way to judge the entry's age.
                String timeKey = details.sku + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit = context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).edit();
                // commit writes synchronously, so the stamp is stored before the details; this
                // blocking write runs on the IO dispatcher.
                edit.putLong(timeKey, currentTimeMillis);
                edit.commit();
                Context context2 = repository.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // Details go under the bare sku, the key that getProductDetail reads and that
                // ClearNonConsumePurchaseJob checks with contains.
                PrefsStore.put(context2, details.sku, serialized);
            }
        }
        return arrayList;
    }
}
