/*
 * Logs each remote-control button press as an analytics event. The method called picks the event
 * name, and the pressed action is passed as its value.
 */
package app.stats;

import analytics.Analytics;

/** Analytics of the remote screen's controls, by what is cast: a web video (4) or a local video (2). */
public final class ControlTracker {
    private ControlTracker() {
    }

    public static void trackWebAction(String action) {
        Analytics.logEvent("cast_web_control_btn_click", action);
    }

    public static void trackVideoAction(String action) {
        Analytics.logEvent("cast_video_control_btn_click", action);
    }
}
