/*
 * Groups three one-line static calls into platform APIs. None of them checks the API level, so
 * each call works only where that API exists.
 */
package platform.compat;

import android.app.Activity;
import android.app.NotificationManager;
import android.media.MediaCodecInfo;

import lifecycle.ActivityLifecycleCallbacks;

public final class ActivityNotificationCompat {
  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
    // Builds a fixed point of 1280 by 720 at 60 frames per second.
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
  }

  public static void dispatchActivityPreDestroyed(
      Activity activity, ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityPreDestroyed(activity);
  }

  public static void applyNotificationDelegate(NotificationManager manager) {
    manager.setNotificationDelegate("com.google.android.gms");
  }
}
