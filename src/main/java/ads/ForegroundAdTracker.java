/*
 * Watches activity lifecycle events to attach the consent check to each new AdHostActivity and to
 * start an app-open ad load when an eligible activity resumes. Loads are throttled by a back-off
 * that grows with each ad: the time since the last one must exceed 30 seconds times adShowCount.
 * activityCount tracks created minus destroyed activities, and when it falls to zero the back-off
 * resets.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdManager;

import appopen.AppOpenAdManager;

import adunits.AdHostActivity;
import api.AdResult;

import nh.AdEligibleActivity;

import util.ActivityChecks;

import lifecycle.ActivityLifecycleCallbacks;

public final class ForegroundAdTracker implements ActivityLifecycleCallbacks
{
    /**
     * Zero lets the first eligible resume pass the time check at once.
     */
    public long lastAdShownMillis = 0L;
    public int activityCount = 0;
    /**
     * Starts at 1, so the first gap is 30 s. After one ad it is 2, and the next needs more than 60
     * s.
     */
    public int adShowCount = 1;

    @Override
    public final void onActivityStarted(@NonNull Activity activity)
    {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity)
    {
        if (!AdManager.instance.isEnabled()) return;
        // Example: with adShowCount 2 and the last ad 45 s ago, 45000 <= 60000, so the method
        // returns.
        if (!(activity instanceof AdEligibleActivity)
                || System.currentTimeMillis() - lastAdShownMillis <= 30_000L * adShowCount) return;
        if (AppOpenAdManager.getInstance().getState().excludedActivities.contains(activity.getClass())) return;
        if (AppOpenAdManager.getInstance().getState().adSources != null)
        {
            final AdResult result = AppOpenAdManager.getState().adSources.getResult(1);
            // Only a valid result goes on to the load; otherwise neither the timestamp nor the
            // counter changes.
            if (result != null && result.isValid())
            {
                if (!ActivityChecks.isEligible(activity)) return;
                // Both are updated before the load starts, so the back-off grows even if the load
                // fails.
                lastAdShownMillis = System.currentTimeMillis();
                adShowCount++;
                final AppOpenAdManager manager = AppOpenAdManager.getInstance();
                final Context context = activity;
                // Loading under the manager's lock keeps it from overlapping other code that
                // synchronizes on the same object.
                synchronized (manager.lock)
                {
                    manager.loadAd(context, null);
                    return;
                }
            }
        }
        AppOpenAdManager.getState();
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity)
    {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity)
    {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
    {
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
    {
        // Only AdHostActivity gets the pre-draw listener, which matches the AdHostActivity casts
        // in ConsentPreDrawListener.
        if (activity != null && activity instanceof AdHostActivity)
        {
            final View root = activity.getWindow().getDecorView().getRootView();
            root.getViewTreeObserver().addOnPreDrawListener(new ConsentPreDrawListener(root, activity));
        }
        // Counted for every activity, not only ad hosts.
        activityCount++;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity)
    {
        // Resets when the last activity is destroyed, so a new session starts back at a 30 s gap;
        // <= also resets if the count has gone below zero.
        if (--activityCount <= 0) adShowCount = 1;
    }
}
