/*
 * Builds the music list from a MediaStore cursor off the main thread, keeping only rows whose file
 * path exists. It then hands the result back to MusicFragment through runOnUiThread. Work is
 * skipped when the kind is not 5 or the page is detached, checked both before the query and again
 * before posting.
 */
package app.dispatch2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import java.io.File;
import java.util.ArrayList;

import app.util.MediaUtils;
import model.MediaItem;
import task.dispatch.DispatchRunnable;

/**
 * The music page's scan (kind 5), run on the cast executor: the device's audio files from
 * MediaStore, newest first, each with its title (the file name), artist, mime type and duration.
 * Rows whose file is gone are left out; without the permission the list stays empty. On the main
 * thread the list goes to the page (or its empty poster shows), then the loading group hides.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 5 is handled; every other kind returns at once.
        if (kind != 5) {
            return;
        }
        MusicFragment fragment = (MusicFragment) target;
        // requireContext throws when the page is detached, so the page is checked first.
        if (!fragment.isAdded()) {
            return;
        }
        Context context = fragment.requireContext();
        ArrayList<MediaItem> tracks = new ArrayList<>();
        // From Android 13 (TIRAMISU) audio access needs READ_MEDIA_AUDIO; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (MediaUtils.hasPermission(context, permission)) {
            // Sorted by DATE_ADDED descending so the newest files come first; a null cursor leaves
            // the list empty.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaUtils.AUDIO_PROJECTION, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each row is guarded on its own, so a row that throws, for example from
                    // getColumnIndexOrThrow on a missing column, is skipped and the scan goes on.
                    try {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        // MediaStore can still list a path whose file has been deleted; such rows,
                        // and rows with no path, are dropped.
                        if (path == null || !new File(path).isFile()) continue;
                        MediaItem track = new MediaItem();
                        // The content URI is built from the row's _ID; for example, id 42 gives
                        // the external audio URI with "42" appended.
                        track.uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
                        track.name = MediaUtils.getFileName(path);
                        // The title is the file name, not the MediaStore TITLE column.
                        track.title = track.name;
                        track.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        track.path = path;
                        track.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                        track.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        tracks.add(track);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        }
        // The query can take a while, so the page is checked again before requireActivity, which
        // throws when detached.
        if (!fragment.isAdded()) {
            return;
        }
        Activity activity = fragment.requireActivity();
        if (tracks.isEmpty()) {
            activity.runOnUiThread(() -> MusicFragment.showEmptyPoster(fragment));
        } else {
            activity.runOnUiThread(new DispatchRunnable(3, fragment, tracks));
        }
        // Queued after the list or poster task, so the loading group hides once content is in
        // place.
        activity.runOnUiThread(() -> MusicFragment.hideLoadingIndicator(fragment));
    }
}
