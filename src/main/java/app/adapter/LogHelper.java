/*
 * Static helpers that turn status codes into names, join strings, and route messages or errors to
 * SDK loggers and listeners; they share no state.
 */
package app.adapter;

import com.google.android.gms.measurement.internal.zzgd;
import com.inmobi.media.b2_2;
import com.inmobi.media.p5;
import com.mbridge.msdk.foundation.tools.ad_2;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.Iterator;
import java.util.List;

public final class LogHelper {
    /**
     * Maps 1 to available, 2 to too_small and 3 to no_native_ad_layout; any other status reaches
     * throw null, which raises a NullPointerException.
     */
    public static String statusName(int status) {
        String s1;
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    throw null;
                }

                s1 = "no_native_ad_layout";
            } else {
                s1 = "too_small";
            }
        } else {
            s1 = "available";
        }


        return s1;
    }

    /**
     * Appends the UMLogUtils.makeUrl result to the caller's builder, changing it, and returns the
     * builder's whole text, not only the appended part.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * Joins with commas and no spaces, so ["a","b","c"] gives "a,b,c" and an empty list gives "";
     * each element must be a CharSequence.
     */
    public static String joinList(List list) {
        String result;
        StringBuilder sb = new StringBuilder();
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            sb.append((CharSequence) iterator.next());
            while (iterator.hasNext()) {
                sb.append(",");
                sb.append((CharSequence) iterator.next());
            }
        }
        result = sb.toString();
        return result;
    }

    public static void logDebug(zzgd measurement, String message) {
        measurement.zzaA().zzd().zza(message);
    }

    public static void reportError(Exception exception, p5 adListener) {
        adListener.a(new b2_2(exception));
    }

    public static void logError(String message, Throwable tr, String name) {
        // The message and the throwable are concatenated with no separator before they are passed
        // under the given name.
        String s1 = new StringBuilder(message).append(tr).toString();
        ad_2.b(name, s1);
    }
}
