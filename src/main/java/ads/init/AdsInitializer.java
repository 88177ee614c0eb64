/*
 * Sets up the ads SDK's application context, logging and an optional crash handler once per
 * process. ensureInitialized first fills the shared AppContextHolder context from the caller's
 * context if nothing stored one yet, then wires logging and logs error 1015 saying initialize()
 * was skipped. On the first pass, if the remote flag "adnw_debug_logging" is on, it swaps the
 * default uncaught-exception handler for a CrashHandler that is given the previous handler. Both
 * methods are synchronized on the class, so concurrent callers run one at a time.
 */
package ads.init;

import android.content.Context;

import androidx.annotation.UiThread;

import app.analytics.CrashHandler;

import sdkinit.SdkLoader;

import settings.RemoteConfig;

import java.util.HashMap;
import java.util.HashSet;

import logging.ErrorLogger;

import appcontext.AppContextHolder;

@UiThread
public final class AdsInitializer {
    /**
     * Becomes true after the first pass, so the remote flag is read and the handler installed at
     * most once.
     */
    public static boolean initialized;

    public static synchronized void ensureInitialized(Context context) {
        Context applicationContext = AppContextHolder.context;
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                AppContextHolder.context = applicationContext.getApplicationContext();
            }
            setupLogging(applicationContext);
            ErrorLogger.log(1015, applicationContext, new Exception("initialize() not called."), "api");
        }
        if (!initialized) {
            if (RemoteConfig.forContext(applicationContext).getBoolean("adnw_debug_logging", false)) {
                try {
                    // The current default handler is handed to CrashHandler along with the context
                    // and the collected report data.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    HashMap hashMap;
                    try {
                        hashMap = new ReportInfo(applicationContext, false).collect();
                    } catch (Throwable unused) {
                        HashSet hashSet = ErrorLogger.seen;
                        hashMap = new HashMap();
                    }
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, applicationContext, hashMap));
                } catch (SecurityException e) {
                    // Not allowed to replace the handler; go on without it.
                }
            }
            // Set even when the flag is off, so later calls skip the config lookup.
            initialized = true;
        }
    }

    public static synchronized void setupLogging(Context context) {
        // Only installs a placeholder listener when none exists, leaving any listener already set
        // in place.
        if (ErrorLogger.listener == null) {
            ErrorLogger.listener = new Object() {};
        }
        SdkLoader.load(context);
    }
}
