/*
 * Static forwarders for a pre-started lifecycle event, a notification's system-generated
 * contextual actions, gesture insets, and saving styleable attribute data for CoordinatorLayout
 * and ViewPager2.
 */
package app.compat.core;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import lifecycle.ActivityLifecycleCallbacks;

public final class LifecycleInsetsHelper {
    public static void notifyPreStarted(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreStarted(activity);
    }

    public static void setAllowGeneratedActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * Unlike AudioAttributesHelper.saveStyleableAttributes, the parameter here becomes
     * defStyleAttr and defStyleRes is 0, so swapping the two helpers changes which style source is
     * recorded.
     */
    public static void saveStyleableAttributesReversed(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, defStyleAttr, 0);
    }

    public static void saveViewPagerAttributes(ViewPager2 viewPager2, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array) {
        // Both default style arguments are 0.
        viewPager2.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 0, 0);
    }
}
