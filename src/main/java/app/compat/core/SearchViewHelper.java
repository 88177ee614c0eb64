/*
 * Static forwarders for a pre-resumed lifecycle event, a notification's bubble metadata and a
 * search field's input method mode.
 */
package app.compat.core;

import android.app.Activity;
import android.app.Notification;

import androidx.appcompat.widget.SearchView;

import lifecycle.ActivityLifecycleCallbacks;

public final class SearchViewHelper {
    public static void notifyPreResumed(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreResumed(activity);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }

    public static void enableInputMethodMode(SearchView.SearchAutoComplete searchAutoComplete) {
        // Mode 1 is PopupWindow.INPUT_METHOD_NEEDED.
        searchAutoComplete.setInputMethodMode(1);
    }
}
