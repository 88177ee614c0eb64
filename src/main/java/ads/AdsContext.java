/*
 * Base state of the ad manager, held in public fields set from outside. isInitialized and
 * isEnabled differ in what they need besides the initialized flag.
 */
package ads;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The running state of the ad layer: whether it is initialised, its configuration and contexts.
 */
public class AdsContext {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Application application;
    public Context appContext;
    public Context context;
    public AdConfigData config;
    public AdTimeoutConfig timeoutConfig;
    /**
     * Final, so options are changed in place.
     */
    public final Options options = new Options();
    /** 0 until the consent step let ads be requested, then 1. */
    public int state;

    /** Set up by the application and its InitTask. */
    public boolean isInitialized() {
        // Needs the app context, so a configuration alone is not enough.
        return initialized.get() && appContext != null;
    }

    /** Ads run once the application set the manager up with a configuration. */
    public boolean isEnabled() {
        // Needs the configuration but no context, so preloads can run with only the application,
        // as AdLoadTask does.
        return initialized.get() && config != null;
    }

    public AdConfigData getConfig() {
        return config;
    }

    public AdTimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    public Options getOptions() {
        return options;
    }

    public int currentState() {
        return state;
    }

    public static final class Options {
        public boolean optionEnabled;
    }
}
