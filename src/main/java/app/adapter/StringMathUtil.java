/*
 * Stateless static helpers for linear rescaling, small-integer validation, log message building
 * and list filling.
 */
package app.adapter;

import com.applovin.impl.sdk.p;

import java.util.ArrayList;

/**
 * Small string and math helpers
 */
public final class StringMathUtil {

    /**
     * For value 5, start 2, scale 3, offset 1: (5 - 2) * 3 + 1 = 10.
     */
    public static float mapRange(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Returns 1 to 5 unchanged; any other input reaches throw null, which throws
     * NullPointerException.
     */
    public static int mapToLevel(int i) {
        if (i == 1) return 1;
        if (i == 2) return 2;
        if (i == 3) return 3;
        if (i == 4) return 4;
        if (i == 5) return 5;
        throw null;
    }

    public static void trackEvent(String prefix, String suffix, p logger, String tag) {
        logger.a(tag, prefix + suffix);
    }

    /**
     * Mutates the caller's builder and returns its whole content, not only the appended part.
     */
    public static String appendIntAndString(StringBuilder builder, int i, String suffix) {
        builder.append(i);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static void addFourStrings(ArrayList arrayList, String first, String second, String third, String fourth) {
        arrayList.add(first);
        arrayList.add(second);
        arrayList.add(third);
        arrayList.add(fourth);
    }
}
