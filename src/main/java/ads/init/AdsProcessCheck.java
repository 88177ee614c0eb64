/*
 * Decides once whether the app's application object is exactly android.app.Application, caches the
 * answer in inAdsProcess and returns the cache on later calls.
 */
package ads.init;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import adsettings.SettingsBundle;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.ErrorLogger;

public final class AdsProcessCheck {
    @Nullable
    public static AtomicBoolean inAdsProcess;

    public static boolean isInAdsProcess(Context context) {
        Bundle settings = SettingsBundle.extras;
        AtomicBoolean atomicBoolean = inAdsProcess;
        // After the first call the cached value is returned without touching the context.
        if (atomicBoolean != null) {
            return atomicBoolean.get();
        }
        Context applicationContext = context.getApplicationContext();
        // A non-Application context logs error 2305 and caches false.
        if (!(applicationContext instanceof Application)) {
            ErrorLogger.log(2305, context, new Exception("ApplicationContext is not Application."), "ipc");
            inAdsProcess = new AtomicBoolean(false);
            return false;
        } else if (((Application) applicationContext).getClass().equals(Application.class)) {
            inAdsProcess = new AtomicBoolean(true);
            return true;
        } else {
            ErrorLogger.log(2306, context, new Exception("No AudienceNetworkAds.isInAdsProcess() call."), "ipc");
            inAdsProcess = new AtomicBoolean(false);
            return false;
        }
    }
}
