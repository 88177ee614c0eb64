/*
 * Turns a PricingPhase into one text line: its product, price, billing, recurrence and offer
 * fields, each followed by a decoded separator, and then the offer tags serialized by the shared
 * JsonConverter. It is a stateless one-argument Kotlin function shared through the singleton
 * INSTANCE.
 */
package app.vip;

import kotlin.jvm.internal.Intrinsics;

import app.billing.pay.StringTable;

import app.billing.log.JsonConverter;

import java.util.List;

import model.PricingPhase;

import kotlin.jvm.functions.Function1;

import strings.StringDecoder;

import kotlin.jvm.internal.Lambda;

public final class PurchaseSummary extends Lambda implements Function1 {

    public static final PurchaseSummary INSTANCE = new PurchaseSummary();

    public PurchaseSummary() {
        // Arity 1 tells the Kotlin runtime that this lambda takes exactly one argument.
        super(1);
    }

    // Joins the phase fields into one delimited line, ending with the tags as JSON
    @Override
    public Object invoke(Object obj) {
        // Any argument other than a PricingPhase fails here with ClassCastException.
        PricingPhase purchaseResult = (PricingPhase) obj;

        byte[] bArrA = {};
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(purchaseResult, StringDecoder.decode(bArrA, new byte[]{}));
        StringBuilder sb2 = new StringBuilder().append(purchaseResult.productId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.formattedPrice)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.priceCurrencyCode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.priceAmountMicros)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.billingPeriod)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.billingCycleCount)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.recurrenceMode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.offerId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.basePlanId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(purchaseResult.offerToken)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json;
        try {
            JsonConverter converter = JsonConverter.instance;
            List<String> tags = purchaseResult.offerTags;
            // A null tag list throws NullPointerException inside the try, so it is handled the
            // same way as a conversion failure.
            Intrinsics.checkNotNull(tags);
            json = converter.toJson(tags);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the tags part is left empty, so the line still ends with the
            // separator that follows the offer token.
            json = "";
        }
        return sb2.append(json).toString();
    }
}
