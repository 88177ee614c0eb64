/*
 * Four purchase outcomes, split by subscription versus in-app product and by whether it was
 * bought.
 */
package app.billing.pay.model;

/**
 * What a PurchaseRecord tells the purchase collector; PurchaseCollector switches on the ordinal, so
 * the order is fixed: a subscription bought or not, an in-app product bought or not.
 */
public enum PurchaseState {
    PURCHASED,
    NOT_PURCHASED,
    PRODUCT_PURCHASED,
    PRODUCT_NOT_PURCHASED
}
