/*
 * Display height and width in pixels, read once at class load.
 */
package app.ads.view;

import app.ads.util.ViewUtils;

public final class ScreenSize {
    public static final int heightPixels = ViewUtils.displayMetrics.heightPixels;
    public static final int widthPixels = ViewUtils.displayMetrics.widthPixels;
}
