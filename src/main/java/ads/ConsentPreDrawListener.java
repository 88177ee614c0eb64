/*
 * Runs once, just before the first draw of an AdHostActivity's root view, and decides between
 * starting the splash directly and going through the consent check before ads are requested. It
 * unregisters itself first, then consults AdManager.instance. If ads are disabled or consent was
 * already checked, the splash starts. If the config requires consent and the activity is usable,
 * it asks the User Messaging Platform for updated consent info and may request ads; in other cases
 * the splash starts only on the first such pass. Every path returns false, which cancels the
 * current draw pass.
 */
package ads;

import app.adapter.ConsentFailureCallback;
import app.adapter.ConsentListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import ads.AdManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.nio.charset.StandardCharsets;

import adunits.AdHostActivity;

import app.consent.ConsentHandler;

import util.ActivityUtils;

public final class ConsentPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final View view;
    public final Activity activity;

    public ConsentPreDrawListener(View view, Activity activity)
    {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw()
    {
        // Removed first so the check runs for one frame; staying registered would repeat it on
        // every draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        final AdManager instance = AdManager.instance;
        if (!instance.isEnabled())
        {
            ((AdHostActivity) activity).startSplash();
            return false;
        }
        if (instance.consentChecked.get())
        {
            ((AdHostActivity) activity).startSplash();
            return false;
        }
        if (((AdConfigData) instance.getConfig()).consentRequired)
        {
            // An unusable activity skips the consent request and falls through to the shared
            // splash step at the end.
            if (!ActivityUtils.isUsable(activity))
            {
                instance.getConfig();
            }
            else
            {
                final Context context = instance.context;
                final ConsentHandler handler = instance.consentHandler;
                final ConsentInformation info = UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
                // True for every listener ForegroundAdTracker registers; if false, the update
                // request is skipped but the canRequestAds check still runs.
                if (activity != null && activity instanceof AdHostActivity)
                {
                    instance.getConfig();
                    final ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(((AdConfigData) instance.getConfig()).tagForUnderAgeOfConsent)
                            .build();
                    try
                    {
                        byte[] scrambled = {

                        };
                        byte[] key = {

                        };
                        // The decoded text is built but never used.
                        for (int i = 0; i < scrambled.length; i++)
                            scrambled[i] ^= key[i % 8];
                        new String(scrambled, StandardCharsets.UTF_8);
                        // Results come back asynchronously through ConsentListener or
                        // ConsentFailureCallback, which both receive the manager, activity and
                        // handler.
                        info.requestConsentInfoUpdate(activity, params,
                                new ConsentListener(instance, activity, handler, 3),
                                new ConsentFailureCallback(instance, activity, handler));
                    }
                    catch (Exception e)
                    {
                        // If starting the update throws, ads are requested anyway and the
                        // canRequestAds check is skipped.
                        instance.requestAds(instance.context, activity, handler);
                        e.printStackTrace();
                        return false;
                    }
                }
                // Uses consent already stored on the device, so ads can be requested before the
                // update callbacks arrive; this branch does not start the splash itself.
                if (info.canRequestAds()) instance.requestAds(instance.context, activity, handler);
                return false;
            }
        }
        // Starts the splash only while shownOnce is false, and sets it so later passes skip this
        // step.
        if (!instance.shownOnce.getAndSet(true)) ((AdHostActivity) activity).startSplash();
        return false;
    }
}
