/*
 * Resumes the ad manager's flow once the consent form is dismissed. It passes the manager's
 * current state, the host activity and the consent handler on to proceed.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import ads.AdManager;
import app.consent.ConsentHandler;

/**
 * After the consent form closed (or was not needed) the ad manager goes on with the host.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdManager manager;
    public final Activity activity;
    public final ConsentHandler handler;

    public ConsentFormDismissListener(AdManager manager, Activity activity, ConsentHandler handler) {
        this.manager = manager;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The form error is not inspected, so proceed runs whether the form closed normally or
        // reported an error.
        manager.proceed(manager.state, activity, handler);
    }
}
