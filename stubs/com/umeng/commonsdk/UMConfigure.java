// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which is not served:
// plain, the calls are accepted and recorded.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Stores the arguments and ignores pushSecret; Umeng's real init starts the SDK.
     */
    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        initialized = true;
    }
}
