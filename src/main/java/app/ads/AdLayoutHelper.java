/*
 * Sizes and horizontally centers a view inside a RelativeLayout for a given banner size, and keeps
 * a fixed lookup from three banner heights to webview formats. Banner dimensions are treated as dp
 * and converted to pixels with the screen density.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class AdLayoutHelper {
  public static final HashMap SIZE_TO_WEBVIEW_SIZE;

  static {
    HashMap map = new HashMap();
    map.put(SchedulerDeps.RECTANGLE_HEIGHT_250, AdFormat2.WEBVIEW_BANNER_250);
    map.put(SchedulerDeps.BANNER_HEIGHT_90, AdFormat2.WEBVIEW_BANNER_90);
    map.put(SchedulerDeps.BANNER_HEIGHT_50, AdFormat2.WEBVIEW_BANNER_50);
    SIZE_TO_WEBVIEW_SIZE = map;
  }


  public static void centerInParent(DisplayMetrics metrics, View view, SchedulerDeps bannerSize) {
    // Screen width in dp; for example, 600 px at density 2.0 gives 300 dp.
    int screenWidthDp = (int) ((float) metrics.widthPixels / metrics.density);
    int width;

    // If the banner fits, the view spans the full screen width; otherwise, with a 320 dp banner on
    // that screen, the width becomes ceil(320 × 2.0) = 640 px.
    if (screenWidthDp >= bannerSize.width) {
      width = metrics.widthPixels;
    } else {
      width = (int) Math.ceil(bannerSize.width * metrics.density);
    }

    int height = (int) Math.ceil(bannerSize.height * metrics.density);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    // center horizontally
    params.addRule(14, -1);
    view.setLayoutParams(params);
  }
}
