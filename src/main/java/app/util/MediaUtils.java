/*
 * Provides MediaStore column lists for video, image and audio queries, takes a base file name from
 * a path, and checks runtime permissions in a way that holds across API levels.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

/**
 * Provide media utils.
 *
 */
public final class MediaUtils {

  /**
   * All three lists share _ID, MIME_TYPE, DATA and DATE_ADDED. Video adds duration and resolution,
   * and audio adds artist and duration.
   */
  public static final String[] VIDEO_PROJECTION =
      new String[]{
          MediaStore.Video.Media._ID,
          MediaStore.Video.Media.MIME_TYPE,
          MediaStore.Video.Media.DATA,
          MediaStore.Video.Media.DURATION,
          MediaStore.Video.Media.RESOLUTION,
          MediaStore.Video.Media.DATE_ADDED
      };

  public static final String[] IMAGE_PROJECTION =
      new String[] {
          MediaStore.Images.Media._ID,
          MediaStore.Images.Media.MIME_TYPE,
          MediaStore.Images.Media.DATA,
          MediaStore.Images.Media.DATE_ADDED
      };

  public static final String[] AUDIO_PROJECTION =
      new String[]{
          MediaStore.Audio.Media._ID,
          MediaStore.Audio.Media.MIME_TYPE,
          MediaStore.Audio.Media.DATA,
          MediaStore.Audio.Media.ARTIST,
          MediaStore.Audio.Media.DURATION,
          MediaStore.Audio.Media.DATE_ADDED
      };

  /**
   * Get file name by path.
   *
   * @param pathName path name.
   *
   * @return file name.
   */
  public static String getFileName(String pathName) {
    // A path without a slash returns the literal text "null". "/dir/a.mp4" gives "a", and
    // "/dir/file" gives "file".
    if (pathName.contains("/")) {
      try {
        int start = pathName.lastIndexOf("/");
        // The dot is searched over the whole path. For "/a.b/c" the end index 2 comes before the
        // start index 5, so substring throws and the catch returns "null".
        if (pathName.contains(".")) {
          int end = pathName.lastIndexOf(".");
          return pathName.substring(start + 1, end);
        } else {
          return pathName.substring(start + 1);
        }
      } catch (StringIndexOutOfBoundsException e) {
        e.printStackTrace();
        return "null";
      }
    }
    return "null";
  }

  /**
   * Below API 23 the result is always true, since permissions are granted at install time. From
   * API 23 it is true only when checkSelfPermission reports granted.
   */
  public static boolean hasPermission(Context context, String permission) {
    return !(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? false
        : (ContextCompat.checkSelfPermission(context, permission) !=
            PackageManager.PERMISSION_GRANTED));
  }
}
