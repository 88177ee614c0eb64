/*
 * Holds billing-wide names: a fixed preferences file name, and a log tag that stays null until
 * something assigns it.
 */
package app.billing.log;

/** The billing layer's names: the multi-process preferences file that holds the purchase flow's pid. */
public final class BillingConstants {
    public static final String PREFS_NAME = "billing_pay_process";
    public static String logTag;
}
