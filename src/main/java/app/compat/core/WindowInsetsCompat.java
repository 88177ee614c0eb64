/*
 * One empty static method, plus a setter that applies insets to the types in typeMask on a
 * builder.
 */
package app.compat.core;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompat {

    public static void noOp() {
    }

    public static void setInsetsBuilder(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
