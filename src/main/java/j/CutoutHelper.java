/*
 * Sets a window's layout attributes so content draws into the display cutout on the short edges,
 * only on API 28 and later, where that field exists.
 */
package j;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a window's content extend into the display cutout along the short edges.
 */
public final class CutoutHelper {
    public static void adjust(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
