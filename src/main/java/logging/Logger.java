/*
 * Thin wrapper over android.util.Log that tags every message with its LoggerConfig's tag; log and
 * info both write at info level, while debug, warn and error write at their own levels.
 */
package logging;

import android.util.Log;

/** The billing layer's logger: writes to the Android log under the configured tag. */
public final class Logger {
    public final LoggerConfig config;

    /**
     * The config is read on every call, so changing its tag later changes the tag of later
     * messages.
     */
    public Logger(LoggerConfig config) {
        this.config = config;
    }

    public void log(String message) {
        Log.i(config.tag, message);
    }

    public void debug(String message) {
        Log.d(config.tag, message);
    }

    public void info(String message) {
        Log.i(config.tag, message);
    }

    public void warn(String message) {
        Log.w(config.tag, message);
    }

    public void error(String message) {
        Log.e(config.tag, message);
    }

    /** A log handler type, named by ads.bridge.AbstractEncoder. */
    public interface Handler {
    }
}
