/*
 * Static helpers over one private SharedPreferences file named after the package, so every helper
 * reads and writes the same store.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference helper: ints and flags in one preferences file named after the package.
 * Callers pass the value before the key: getInt(ctx, default, key), putInt(ctx, value, key).
 */
public final class PrefsUtil {

    public static String fileName(Context context) {
        return context.getPackageName();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(fileName(context), Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, int value, String key) {
        // apply writes to disk asynchronously, but the in-memory value is visible at once:
        // putInt(ctx, 3, "k") followed by getInt(ctx, 0, "k") gives 3, and an unset key gives the
        // default.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getFlag(Context context, String key) {
        return getBoolean(context, key);
    }

    /**
     * Only ever sets a flag to true; an unset flag reads false.
     */
    public static void setFlag(Context context, String key) {
        prefs(context).edit().putBoolean(key, true).apply();
    }
}
