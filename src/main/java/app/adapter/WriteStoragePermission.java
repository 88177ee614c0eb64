/*
 * Checks WRITE_EXTERNAL_STORAGE for the given context and returns PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package app.adapter;

import android.Manifest;
import android.content.Context;

public final class WriteStoragePermission {
    public static int checkWriteStoragePermission(final Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
