/*
 * Wraps a storage-read permission check and a playback-defaults call.
 */
package app.adapter;

import android.Manifest;
import android.content.Context;
import android.media.PlaybackParams;

public final class SystemCompat {
    public static int checkReadStoragePermission(final Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for
        // READ_EXTERNAL_STORAGE.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    public static void allowDefaultPlayback(final PlaybackParams params) {
        params.allowDefaults();
    }
}
