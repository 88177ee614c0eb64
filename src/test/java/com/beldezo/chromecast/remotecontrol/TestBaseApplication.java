/*
 * Resets three process-wide values in the constructor, before BaseApplication.onCreate runs,
 * because a previous test's application changed them. It also closes leftover windows as the
 * process ends.
 */
package com.beldezo.chromecast.remotecontrol;

import android.view.WindowManagerGlobal;

import ads.AdManager;
import app.util.Session;
import billing.pay.BillingPayManagerProxy;

/**
 * Robolectric uses this class (Test + the manifest's application name) in place of
 * BaseApplication: it is BaseApplication, started in a JVM where an earlier test already started
 * one. The billing proxy is process-wide and BaseApplication.onCreate may set it up only once, so
 * the proxy is put back to the state of a fresh process before each new application starts.
 */
public class TestBaseApplication extends BaseApplication {
    public TestBaseApplication() {
        // The constructor runs before onCreate, so this reset is in place when BaseApplication
        // sets up billing.
        BillingPayManagerProxy.Holder.INSTANCE.enabled = false;
        // The ad manager is process-wide too: a fresh process has not registered its ad tracker.
        AdManager.INSTANCE.shownOnce.set(false);
        // So is the splash's double-tap guard: a fresh process has seen no tap yet.
        Session.lastTickTime = 0;
    }

    /**
     * As the process ends, the windows a test left open close, so that no late post from a
     * background thread lays one out while the next test's application is being set up.
     */
    @Override
    public void onTerminate() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The root names are read from the global registry first; removeView with immediate true
        // tears each root down at once rather than on a later pass.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        // super runs only after the windows are gone.
        super.onTerminate();
    }
}
