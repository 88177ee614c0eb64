/*
 * Helpers that start activities under Robolectric and drive the main looper. launch resolves the
 * launcher intent and hands it to open, next taps the splash and opens whatever it started, and
 * waitFor polls a condition with idling between checks.
 */
package com.beldezo.chromecast.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, for tests and the start command (StartRun). */
public final class AppStart {

    /** The activity named by the intent, created, started and resumed, the main looper idle. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name and must be an Activity; any other class makes
        // asSubclass throw ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs whatever those callbacks posted before the caller sees the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The launcher's intent for this app: the splash (StartActivity). */
    public static Activity launch() throws ClassNotFoundException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Lets background work (Glide, loaders) post to the main looper until the condition holds, at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms: the real sleep gives background threads time, and idle runs
        // what they posted.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so the result is true if the last idle satisfied the condition.
        return condition.getAsBoolean();
    }

    /** Taps the splash's Next button and lets the splash run; returns the screen it started. */
    public static Activity next(Activity splash) throws ClassNotFoundException {
        splash.findViewById(R.id.btn_start_next).performClick();
        // Four seconds of looper time let the splash's delayed work run without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(splash).getNextStartedActivity();
        // null when the splash started no activity within those four seconds.
        return started == null ? null : open(started);
    }
}
