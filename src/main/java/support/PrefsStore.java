/*
 * Reads and writes single string entries in the private preferences file named by prefsName.
 */
package support;

import android.content.Context;

/**
 * String values in the billing store's preferences file (prefsName, set by
 * InternalBillingRepository.initialize); name is the file of the purchase-result flags.
 */
public final class PrefsStore {
    /**
     * Both methods open the file under this name on every call, so it must be set before the first
     * get or put.
     */
    public static String prefsName;
    public static String name = "billing_purchase_results";

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        // commit writes synchronously and returns only once the value is stored, unlike apply.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
