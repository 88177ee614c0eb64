/*
 * Collects unrelated static wrappers that each forward one platform call, plus one method with an
 * empty body.
 */
package platform.compat;

import android.content.Context;
import android.content.res.Resources;
import android.os.UserManager;
import android.print.PrintAttributes;
import android.text.StaticLayout;

public final class LegacyApiCompat {
  public static int resolveColor(Resources resources, int colorRes) {
    // Passing a null theme resolves the color without theme attributes.
    return resources.getColor(colorRes, null);
  }

  public static Object getUserManager(Context context) {
    // The manager comes back typed as Object, so callers must cast it.
    return context.getSystemService(UserManager.class);
  }

  public static void doNothing() {}

  public static void applyDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
    builder.setDuplexMode(duplexMode);
  }

  public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
    builder.setIncludePad(includePad);
  }
}
