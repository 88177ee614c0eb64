/*
 * Static forwarders that create a media session, report an activity's pre-stopped event and set
 * mandatory gesture insets.
 */
package app.compat.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.view.WindowInsets;

import lifecycle.ActivityLifecycleCallbacks;

public final class MediaSessionFactory {
    public static MediaSession createMediaSession(Context context) {
        // The tag "CastMediaSession" labels the session; the null third argument passes no session
        // info Bundle.
        return new MediaSession(context, "CastMediaSession", null);
    }

    public static void notifyPreStopped(Activity activity, ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreStopped(activity);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
