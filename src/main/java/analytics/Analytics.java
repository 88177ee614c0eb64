/*
 * Sends each app event to Firebase Analytics every time, and to Umeng only while enabled is set.
 * Every entry point funnels into the two-argument logEvent. The static application context must be
 * set before any call; until then every event is dropped.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics wrapper: each event goes to Firebase Analytics and, while enabled, to
 * Umeng. BaseApplication sets application and enabled at start.
 */
public final class Analytics {
    public static boolean enabled;
    public static Context application;

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(String event, String value) {
        // With no context neither SDK can be reached, so the event is lost rather than queued.
        if (application == null) {
            return;
        }
        if (enabled) {
            if (value == null) {
                MobclickAgent.onEvent(application, event);
            } else {
                MobclickAgent.onEvent(application, event, value);
            }
        }
        // Firebase gets a null bundle for a bare event, and a single "value" string parameter
        // otherwise.
        Bundle params = null;
        if (value != null) {
            params = new Bundle();
            params.putString("value", value);
        }
        FirebaseAnalytics.getInstance(application).logEvent(event, params);
    }

    public static void logEventWithValue(String event, String value) {
        logEvent(event, value);
    }

    public static void logEventWithParam(String event, String value) {
        logEvent(event, value);
    }

    public static void logScreen(String screen) {
        logEvent(screen);
    }

    public static void track(String event) {
        logEvent(event);
    }
}
