/*
 * Collects static lookups that turn small integer codes into result codes or message strings, plus
 * a few arithmetic and string helpers. Alongside these, one stateless object implements several
 * SDK and platform interfaces, and each of those methods hands its arguments to a single static
 * function elsewhere. The class has no fields, so one instance can serve every interface at once,
 * and calls may come in any order.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.applovin.impl.ge;
import com.applovin.impl.hg_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.po;
import com.applovin.impl.tl;
import com.applovin.impl.xa;
import com.bytedance.sdk.component.adexpress.dynamic.mff.Vdc;
import com.google.android.gms.internal.cast.zzol;
import com.google.android.gms.internal.firebase_auth_api.zzajs;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;
import java.util.Map;

import catalog.Entry;
import components.RegistrarProcessor;
import matching.ItemMatcher;
import platform.VersionComponent;
import runtime.IntrinsicsKt;

public final class AdUtils implements Function, o8_2, com.applovin.impl.o2_2.a_2, xa.a_2, VersionComponent.ContextVersionProvider, RegistrarProcessor {

    /**
     * Maps codes 1 to 5 onto fixed values: 1 gives 9000, and 2 to 5 give 3001 to 3004 in order.
     * Any other code reaches throw null, which raises NullPointerException.
     */
    public static int mapResultCode(int code) {
        switch (code) {
            case 1:
                return 9000;
            case 2:
                return 3001;
            case 3:
                return 3002;
            case 4:
                return 3003;
            case 5:
                return 3004;
            default:
                throw null;
        }
    }

    /**
     * Returns a database-failure message for reasons 1 to 5, with 1 being the generic unknown
     * error. Other values throw NullPointerException through throw null.
     */
    public static String errorMessage(int reason) {
        switch (reason) {
            case 1:
                return "An unknown error has occurred.";
            case 2:
                return "Failed to read from database.";
            case 3:
                return "Failed to insert row into database.";
            case 4:
                return "Failed to update row in database.";
            case 5:
                return "Failed to delete row from database.";
            default:
                throw null;
        }
    }

    /**
     * Uses Java integer division, which truncates toward zero, then doubles the quotient and adds
     * offset. For example, 7, 2, 1 gives 3 + 3 + 1 = 7, and 7, -2, 0 gives -6. A zero divisor
     * throws ArithmeticException.
     */
    public static int divideAndAddOffset(int dividend, int divisor, int offset) {
        int half;
        half = dividend / divisor;
        return half + half + offset;
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Compares the string from vdc.pH().Xx() with expected through TextUtils.equals, which also
     * counts two nulls as equal.
     */
    public static boolean matchesName(Vdc vdc, String expected) {
        return TextUtils.equals(vdc.pH().Xx(), expected);
    }

    /**
     * Only matcher and feed go through IntrinsicsKt.checkNotNull, each with its own label.
     * Playlist is passed to matches without that check, and the match result is returned as is.
     */
    public static boolean checkAndApply(ItemMatcher matcher, String labelA, Entry feed, String labelB, Entry playlist) {
        IntrinsicsKt.checkNotNull(matcher, labelA);
        IntrinsicsKt.checkNotNull(feed, labelB);
        return matcher.matches(playlist);
    }

    public static int sumCastCodes(int spec, int first, int second) {
        return zzol.zzA(spec) + first + second;
    }

    public static int sumAuthCodes(int first, int second, int third) {
        return zzajs.zzA(first) + second + third;
    }

    /**
     * Turns reason codes 1 to 18 into viewability names, from UNKNOWN and IS_VIEWABLE through the
     * offscreen, obstruction and lock-screen cases. Codes outside that range throw
     * NullPointerException.
     */
    public static String viewabilityReason(int reason) {
        switch (reason) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "IS_VIEWABLE";
            case 3:
                return "AD_IS_NULL";
            case 4:
                return "INVALID_PARENT";
            case 5:
                return "INVALID_WINDOW";
            case 6:
                return "AD_IS_NOT_VISIBLE";
            case 7:
                return "INVALID_DIMENSIONS";
            case 8:
                return "AD_IS_TRANSPARENT";
            case 9:
                return "AD_IS_OBSTRUCTED";
            case 10:
                return "AD_OFFSCREEN_HORIZONTALLY";
            case 11:
                return "AD_OFFSCREEN_TOP";
            case 12:
                return "AD_OFFSCREEN_BOTTOM";
            case 13:
                return "SCREEN_NOT_INTERACTIVE";
            case 14:
                return "AD_INSUFFICIENT_VISIBLE_AREA";
            case 15:
                return "AD_VIEWABILITY_TICK_DURATION";
            case 16:
                return "AD_IS_OBSTRUCTED_BY_KEYGUARD";
            case 17:
                return "AD_IN_LOCKSCREEN";
            case 18:
                return "AD_IS_NOT_IN_ACTIVITY";
            default:
                throw null;
        }
    }

    /**
     * This and each interface method below keep no state and pass their arguments straight to one
     * static function, so their behavior lives in those targets.
     */
    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return com.applovin.impl.po.b(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        return ge.w((tl) obj);
    }

    /**
     * Reports the target SDK level as a decimal string, so 33 becomes "33". It returns an empty
     * string when the context gives no ApplicationInfo.
     */
    @Override
    public final String getVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final boolean a(int x, int y, int h, int w, int f) {
        return xa.c(x, y, h, w, f);
    }

    @Override
    public final k8_2[] a() {
        return hg_2.c();
    }

    /**
     * Passes this instance to ExtractorHelper2.extractFrom together with the uri and map.
     */
    @Override
    public final k8_2[] a(Uri uri, Map map) {
        return ExtractorHelper2.extractFrom(this, uri, map);
    }

    /**
     * Returns the registrar's own component list without changing it.
     */
    @Override
    public final List getComponents(ComponentRegistrar comp) {
        return comp.getComponents();
    }
}
