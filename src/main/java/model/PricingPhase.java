/*
 * Plain copy of one pricing phase. priceAmountMicros uses Play's micros unit, so 4.99 is stored as
 * 4990000, and billingPeriod holds an ISO 8601 period such as P1M.
 */
package model;

import java.util.List;

/** One pricing phase of a product's offer, as SaveProductDetailsJob copies it from Play's ProductDetails. */
public final class PricingPhase {
    public String formattedPrice;
    public long priceAmountMicros;
    public String priceCurrencyCode;
    public String billingPeriod;
    public int recurrenceMode;
    public int billingCycleCount;
    public String offerToken;
    public String productId;
    public String offerId;
    public String basePlanId;
    public List<String> offerTags;
}
