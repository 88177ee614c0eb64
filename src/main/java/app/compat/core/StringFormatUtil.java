/*
 * Small static helpers for int switching, string concatenation, and calls into other libraries'
 * types; they hold no state.
 */
package app.compat.core;

import com.google.android.recaptcha.internal.zzfk;
import com.mbridge.msdk.foundation.tools.ad_2;

public final class StringFormatUtil {

    /**
     * Only 1 and 2 come back unchanged; for example, 2 returns 2.
     */
    public static int mapToOneOrTwo(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                // any other value fails with a NullPointerException
                throw null;
        }
    }

    public static int addCodeValues(int code, int base, int delta) {
        // The result is base + delta plus zzfk.zzy(code); int addition wraps on overflow.
        return base + delta + zzfk.zzy(code);
    }

    public static com.mbridge.msdk.foundation.same.report.k_2 buildReportRequest(String value) {
        return new com.mbridge.msdk.foundation.same.report.k_2.a_2(value).a();
    }

    public static String concatIntString(int value, String suffix) {
        // For example, 5 and "px" give "5px".
        return value + suffix;
    }

    public static String concatClassName(Number value, String suffix) {
        // Uses the runtime class name, so an Integer with "!" gives "java.lang.Integer!"; a null
        // value throws NullPointerException.
        return value.getClass().getName().concat(suffix);
    }

    public static String concatFour(String prefix, int value, String middle, String suffix) {
        // For example, "a", 3, "b", "c" gives "a3bc".
        return new StringBuilder(prefix).append(value).append(middle).append(suffix).toString();
    }

    public static String concatLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void reportConcat(String prefix, int value, String key) {
        // key goes first and the joined prefix plus value goes second to ad_2.a.
        ad_2.a(key, new StringBuilder(prefix).append(value).toString());
    }
}
