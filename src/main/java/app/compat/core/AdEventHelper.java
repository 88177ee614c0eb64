/*
 * Stateless static helpers that turn integer type codes into rewarded-video action strings or HTTP
 * method names, concatenate strings, and forward a few SDK calls. Three interface callbacks each
 * cast their argument and pass it on. Lookups accept only their listed codes; any other code
 * reaches throw null, which raises a NullPointerException, and formatActionName inherits that from
 * getRewardedVideoAction. No fields are kept, so calls share no state and need no order.
 */
package app.compat.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.arch.core.util.Function;

import com.applovin.impl.tl;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.cast.zzol;
import com.google.android.gms.internal.firebase_auth_api.zzzo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mbridge.msdk.foundation.tools.ad_2;

import platform.VersionInfo.ContextVersionProvider;
import util.StringOps;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdEventHelper implements Function, ContextVersionProvider, OnSuccessListener {
    /**
     * Type 4 with suffix "x" gives the error action followed by ":x"; codes outside 1 to 11 throw
     * before any joining.
     */
    public static final String formatActionName(int type, String actionSuffix) {
        return getRewardedVideoAction(type) + ":" + actionSuffix;
    }

    public static boolean isActiveType(int type) {
        if (type != 1) {
            if (type != 2) {
                throw null;
            }
            return true;
        }
        return true;
    }

    /**
     * Code 1 gives false and code 2 gives true; anything else throws.
     */
    public static boolean isSecondType(int type) {
        if (type != 1) {
            if (type != 2) {
                throw null;
            }
            return true;
        }
        return false;
    }

    public static String getRewardedVideoAction(int type) {
        switch (type) {
            case 1:
                return "com.facebook.ads.rewarded_video.completed";
            case 2:
                return "com.facebook.ads.rewarded_video.completed.without.reward";
            case 3:
                return "com.facebook.ads.rewarded_video.end_activity";
            case 4:
                return "com.facebook.ads.rewarded_video.error";
            case 5:
                return "com.facebook.ads.rewarded_video.ad_click";
            case 6:
                return "com.facebook.ads.rewarded_video.ad_impression";
            case 7:
                return "com.facebook.ads.rewarded_video.closed";
            case 8:
                return "com.facebook.ads.rewarded_video.server_reward_success";
            case 9:
                return "com.facebook.ads.rewarded_video.server_reward_failed";
            case 10:
                return "com.facebook.ads.rewarded_video.activity_destroyed";
            case 11:
                return "com.facebook.ads.rewarded_video.choose_your_own_ad";
            default:
                throw null;
        }
    }

    public static int sumValues(int first, int second, int third, int fourth) {
        // Only first goes through zzol.zzA; the other three are added as they are, wrapping on int
        // overflow.
        return zzol.zzA(first) + second + third + fourth;
    }

    /**
     * putInt unboxes appSetId, so null throws, and it needs four bytes left at the current
     * position; array() returns the whole backing array, not only the written bytes.
     */
    public static zzzo toAppSetId(Integer appSetId, ByteBuffer buffer) {
        return zzzo.zzb(buffer.putInt(appSetId).array());
    }

    /**
     * 255 appends "ff" and -1 appends "ffffffff"; the returned text also includes whatever the
     * builder already held.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String logError(String tag, String operation, Exception exception, String defaultMessage) {
        StringOps.check(tag, operation);
        return StringOps.plus(exception.getMessage(), defaultMessage);
    }

    /**
     * A null first argument makes the StringBuilder constructor throw; nulls in the other
     * positions append as "null".
     */
    public static String concatStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * ("ab", 3, "!") gives "ab3!"; the builder is returned unfinished so more can be appended.
     */
    public static StringBuilder buildString(
            String alphabet,
            int length,
            String defaultMessage) {
        return new StringBuilder(alphabet)
                .append(length)
                .append(defaultMessage);
    }

    public static StringBuilder concatPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Single calls are synchronized, but iterating still requires the caller to lock the returned
     * map.
     */
    public static Map createSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Channels of 0 to 255 pack with full alpha, so (255, 0, 0) stores 0xFFFF0000 under key,
     * replacing any earlier value.
     */
    public static void putColor(int r, int g, int b, HashMap map, String key) {
        map.put(key, Color.rgb(r, g, b));
    }

    public static void postServiceError(int errorCode, String errorMessage, Object errorMetadata, ResponseListener responseListener) {
        Util.postError(responseListener, new ServiceCommandError(errorCode, errorMessage, errorMetadata));
    }

    /**
     * message and tag are joined in that order; prefix is passed unchanged as the first argument.
     */
    public static void logTaggedMessage(String message, String tag, String prefix) {
        ad_2.b(prefix, new StringBuilder(message).append(tag).toString());
    }

    public static String getHttpMethod(int type) {
        if (type == 1) {
            return "GET";
        }
        if (type == 2) {
            return "POST";
        }
        throw null;
    }

    @Override
    public final Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.W((tl) input);
    }

    @Override
    public final String getMinSdkVersion(Context context) {
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices or a null
        // ApplicationInfo give ""; otherwise 21 becomes "21".
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException unless the result is an AppSetIdInfo.
        com.inmobi.media.v0_2.a((AppSetIdInfo) obj);
    }
}
