/*
 * Flattens a cached product into one text line: serialize joins the scalar fields and a nested
 * offers text with separators from StringDecoder, and writes each offer's phases through
 * PurchaseSummary.
 */
package model;

import app.vip.PurchaseSummary;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import strings.StringDecoder;

/**
 * A product as InternalBillingRepository caches it: Play's ProductDetails flattened, with its
 * offers' pricing phases by offer token, and whether it can still be bought.
 */
public final class AugmentedSkuDetails {
    public String sku;
    /**
     * A product counts as purchasable until something clears this flag.
     */
    public boolean purchasable = true;
    public String productType;
    public String price;
    public String title;
    public String description;
    public long timestamp;
    public Map<String, List<PricingPhase>> offers;

    /**
     * The cached line, in the order InternalBillingRepository reads it back: sku, purchasable, type,
     * price, title, description, time stamp, then the offers (token, then its phases as
     * PurchaseSummary writes them). The separators are the same masked texts the reader splits on.
     */
    public String serialize() {
        // The offers text is built first so it can be appended last; a null offers map leaves it
        // empty, and the line then ends with a trailing separator.
        StringBuilder offersText = new StringBuilder();
        if (offers != null) {
            for (Map.Entry<String, List<PricingPhase>> entry : offers.entrySet()) {
                // A separator goes only between entries, never before the first; entries follow
                // the map's iteration order.
                if (offersText.length() > 0) {
                    offersText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // joinToString with limit -1 writes every phase, with no prefix, postfix or
                // truncation marker.
                offersText.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(CollectionsKt.joinToString(entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                                "", "", -1, "", PurchaseSummary.INSTANCE));
            }
        }
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String concatenation writes any null field as the text null.
        return sku + separator + purchasable + separator + productType + separator + price + separator + title
                + separator + description + separator + timestamp + separator + offersText;
    }
}
