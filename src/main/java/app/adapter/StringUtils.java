/*
 * Static helpers for a dp conversion, a small sum and string building; none holds state.
 */
package app.adapter;

import com.applovin.impl.pc_2;
import com.google.android.gms.internal.ads.zzgyc;
import com.mbridge.msdk.foundation.tools.ai_2;

public final class StringUtils {
    public static int dpToPx(float dp) {
        return ai_2.a(com.mbridge.msdk.foundation.controller.c_2.m().c(), dp);
    }

    public static int sumThree(int base, int delta, int extra) {
        // Only base passes through zzgyc.zzD; delta and extra are added unchanged.
        return zzgyc.zzD(base) + delta + extra;
    }

    public static String substringRange(int offset, int length, String text, int start) {
        // The slice is [start, offset + length): for "abcdef" with start 1, offset 2 and length 2,
        // subSequence(1, 4) returns "bcd".
        return text.subSequence(start, offset + length).toString();
    }

    public static String appendPair(StringBuilder builder, String first, String second) {
        // Changes the caller's builder and returns its whole content.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newBuilderAppendThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void logPair(String first, String second, String tag) {
        String s = new StringBuilder(first).append(second).toString();
        // The two strings are joined with no separator and logged under tag.
        pc_2.d(tag, s);
    }
}
