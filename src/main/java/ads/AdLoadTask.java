/*
 * Runnable that preloads the interstitial and the app-open ad. It does nothing unless the manager
 * is enabled and some context is available.
 */
package ads;

import android.app.Application;
import android.content.Context;

import adunits.AdConfig;
import appopen.AppOpenAdManager;

/**
 * Loads the ads that are shown later (interstitial, app-open) ahead of time.
 */
public final class AdLoadTask implements Runnable {
    public final AdManager manager;
    public final Application application;
    public final AdConfig config;
    public final boolean force;

    public AdLoadTask(AdManager manager, Application application) {
        this.manager = manager;
        this.application = application;
        this.config = null;
        this.force = false;
    }

    public AdLoadTask(AdConfig config, boolean force) {
        this.manager = AdManager.INSTANCE;
        // The application is read when the task is built, so one set later is not seen by this
        // task.
        this.application = AdManager.INSTANCE.application;
        this.config = config;
        this.force = force;
    }

    @Override
    public void run() {
        if (!manager.isEnabled()) return;
        if (config != null) config.attempts++;
        // The manager's app context is preferred and the application is the fallback, and with
        // neither nothing is loaded.
        Context context = manager.appContext != null ? manager.appContext : application;
        if (context == null) return;
        InterstitialAdManager.getInstance().load(context);
        // The app-open load runs under AppOpenAdManager's lock, keeping it apart from other code
        // holding that lock.
        synchronized (AppOpenAdManager.getInstance().lock) {
            AppOpenAdManager.getInstance().load(manager.adContext, null);
        }
    }
}
