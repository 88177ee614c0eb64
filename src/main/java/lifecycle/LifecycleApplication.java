/*
 * Fans activity lifecycle events out to a list of listeners that subclasses fill. onCreate
 * registers one platform callback, and each of its seven methods walks the list in insertion order
 * and forwards the same arguments. A listener added before or after onCreate receives later events
 * either way, since the list is read at each event rather than at registration.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import base.AppContext;

/**
 * An application that keeps its own list of lifecycle listeners (lifecycleCallbacks) and hands
 * each activity lifecycle event on to every listener in it.
 */
public class LifecycleApplication extends AppContext {
    /**
     * Lives as long as the application; a listener stays here, and keeps receiving events, until
     * something removes it.
     */
    protected final ArrayList<ActivityLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each event iterates over a copy of the list, so a listener that adds or removes
                // listeners while being called cannot cause a ConcurrentModificationException in
                // this loop; such changes take effect from the next event.
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ActivityLifecycleCallbacks c : new ArrayList<>(lifecycleCallbacks)) c.onActivityDestroyed(activity);
            }
        });
    }
}
