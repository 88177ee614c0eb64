/*
 * Static forwarders for a UTC ICU time zone, generated-reply permission, a map compute call and a
 * loopback cleartext check.
 */
package app.compat.core;

import android.app.Notification;
import android.icu.util.TimeZone;
import android.security.NetworkSecurityPolicy;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzen;

import java.util.HashMap;

public final class MiscApiHelper {
    public static TimeZone createUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void computeMapEntry(HashMap map, AdFormat format, zzen adapter) {
        // Stores adapter's result for format, or removes the key when that result is null.
        map.compute(format, adapter);
    }

    public static boolean isCleartextAllowed(NetworkSecurityPolicy policy) {
        return policy.isCleartextTrafficPermitted("127.0.0.1");
    }
}
