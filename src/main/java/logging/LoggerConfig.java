/*
 * Mutable settings holder whose tag is read on each Logger call.
 */
package logging;

/** The billing logger's settings: the log tag. */
public final class LoggerConfig {
    public String tag;
}
