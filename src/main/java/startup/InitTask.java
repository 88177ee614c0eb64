/*
 * Copies one Application into the ad manager's fields when run. It sets the application itself,
 * its application context and the plain context, then builds an AdContext over the application
 * context.
 */
package startup;

import android.app.Application;

import adcontext.AdContext;
import ads.AdManager;

/**
 * Initialises the ad layer on the application: its contexts and the loaders' context.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Application application;

    public InitTask(int kind, AdManager manager, Application application) {
        this.kind = kind;
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void run() {
        manager.application = application;
        manager.appContext = application.getApplicationContext();
        manager.context = application;
        // Built from the appContext assigned two lines up, so this step must stay after that
        // assignment.
        manager.adContext = new AdContext(manager.appContext);
    }
}
