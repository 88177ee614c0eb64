/*
 * Runnable that, when the manager has a config, replaces its timeout config with one built from
 * the config's load timeout in milliseconds.
 */
package setup;

import android.app.Application;

import ads.AdManager;
import ads.AdTimeoutConfig;

/**
 * Applies the ad configuration: the timeout the ad requests use.
 */
public final class ConfigTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Application application;

    public ConfigTask(int kind, AdManager manager, Application application) {
        this.kind = kind;
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void run() {
        // With no config, the existing timeoutConfig stays as it is.
        if (manager.config != null) {
            manager.timeoutConfig = new AdTimeoutConfig(manager.config.loadTimeoutMillis);
        }
    }
}
