/*
 * Builds a 96×96 thumbnail for a video at a local path or a streaming URL by grabbing one frame
 * with MediaMetadataRetriever, then scaling and center-cropping it. Returns null if the frame
 * cannot be read.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.util.Hashtable;

public final class VideoThumbnail {

  public static Bitmap createThumbnail(String path) {
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    try {
      // Remote schemes use the overload that takes request headers, here an empty map.
      if (path.startsWith("http://") || path.startsWith("https://")
          || path.startsWith("widevine://")) {
        retriever.setDataSource(path, new Hashtable<String, String>());
      } else {
        retriever.setDataSource(path);
      }
      // A negative time lets the retriever pick a frame it considers representative.
      bitmap = retriever.getFrameAtTime(-1);
    } catch (IllegalArgumentException ex) {
      ex.printStackTrace();
    } catch (RuntimeException ex) {
      ex.printStackTrace();
    } finally {
      // Release runs in finally, so the retriever is freed even when reading the frame fails.
      try {
        retriever.release();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    if (bitmap == null) {
      return null;
    }
    // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the thumbnail is made.
    return ThumbnailUtils
        .extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
  }
}
