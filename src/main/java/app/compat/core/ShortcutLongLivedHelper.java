/*
 * Marks a shortcut that is being built as long-lived or not.
 */
package app.compat.core;

import android.content.pm.ShortcutInfo;

public final class ShortcutLongLivedHelper {
    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }
}
