/*
 * Returns a fixed Instant one millisecond before the epoch, and sets a preferred color space on
 * bitmap decode options.
 */
package app.compat.core;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.Instant;

public final class InstantColorCompat {

    public static Instant getEpochMinusOne() {
        return Instant.ofEpochMilli(-1L);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
