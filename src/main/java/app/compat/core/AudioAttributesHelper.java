/*
 * Static one-line forwarders to platform and AndroidX APIs: a lifecycle callback notification, an
 * audio capture policy, a display cutout for built insets, and saving styleable attribute data for
 * a CoordinatorLayout. Each passes its arguments straight through and keeps no state.
 */
package app.compat.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import lifecycle.ActivityLifecycleCallbacks;

public final class AudioAttributesHelper {
    public static void notifyPostStopped(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostStopped(activity);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }

    /**
     * Uses 0 for defStyleAttr; the last parameter becomes defStyleRes.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array, int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 0, defStyleRes);
    }
}
