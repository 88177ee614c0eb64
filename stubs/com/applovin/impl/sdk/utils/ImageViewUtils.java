// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(Uri uri, ImageView view) {
    }
    public static void e(Uri uri, ImageView view) { }
    public static void d(com.applovin.impl.sdk.j_2 sdk, android.graphics.Bitmap bitmap, ImageView view) { }
}
