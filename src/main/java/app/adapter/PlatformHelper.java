/*
 * Thin wrappers, each making a single platform call for a permission check, an icon made from
 * bytes, or a memory statistic.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Debug;

/** Compatibility helper to safely call SDK 23 or higher APIs. */
public final class PlatformHelper {

  public static int hasMediaImagesPermission(Context context) {
    // The int is PackageManager's PERMISSION_GRANTED or PERMISSION_DENIED.
    return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
  }

  public static Icon createIconFromData(byte[] data, int length) {
    // Reads length bytes starting at offset 0 of data.
    return Icon.createWithData(data, 0, length);
  }

  public static String getGraphicsSummary(Debug.MemoryInfo memoryInfo) {
    return memoryInfo.getMemoryStat("summary.graphics");
  }

}
