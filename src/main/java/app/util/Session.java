package app.util;

import java.util.UUID;

public final class Session {
    public static volatile boolean initialized;
    public static double startTimeSeconds;
    public static long lastTickTime;
    public static String sessionId;
    public static float minRatio = 0.05f;


    /**
     * Returns true and records the current time if more than {@code interval} ms
     * have passed since the last recorded time.
     */
    public static boolean inC(long interval) {
        // lastTickTime starts at 0, so the first call passes for any interval below the current
        // epoch millis.
        final long now = System.currentTimeMillis();
        if (now - lastTickTime > interval) {
            lastTickTime = now;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the start time and session id once.
     */
    public static void initSession() {
        if (!initialized) {
            // The lock is the interned literal, the same object wherever "b" is synchronized on.
            synchronized ("b") {
                if (!initialized) {
                    initialized = true;
                    // Seconds with a millisecond fraction: 1500 ms becomes 1.5.
                    startTimeSeconds = System.currentTimeMillis() / 1000.0;
                    sessionId = UUID.randomUUID().toString();
                }
            }
        }
    }
}
