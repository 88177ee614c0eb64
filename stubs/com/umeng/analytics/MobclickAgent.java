// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which is not served:
// plain, the calls are accepted and recorded (events as "name" or "name/label").
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        // Events are only added to this list; Umeng's real onEvent reports them to its analytics
        // service.
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + "/" + label);
    }
}
