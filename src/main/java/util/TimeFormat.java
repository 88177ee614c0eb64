/*
 * Negative times clamp to zero and fractions of a second are dropped; for example, 3725000 ms
 * gives 1:02:05 and 125000 ms gives 02:05.
 */
package util;

import java.util.Locale;

/** Media times: milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
