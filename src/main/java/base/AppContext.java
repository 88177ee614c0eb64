/*
 * Puts the running Application in a static field as soon as onCreate runs; the field is null
 * before that.
 */
package base;

import android.app.Application;

/**
 * The application context holder: the running application, reachable as AppContext.instance.
 */
public class AppContext extends Application {
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
