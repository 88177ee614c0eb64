/*
 * Sets the tappable-element insets on a WindowInsets.Builder, a platform API that needs Android 10
 * or newer.
 */
package app.adapter;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper
{
    public static void applyTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
