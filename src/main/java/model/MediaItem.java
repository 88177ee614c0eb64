/*
 * Serializable record of a media file or web video whose identity is the pair of path and url; the
 * other fields are display data and do not affect equality.
 */
package model;

import android.net.Uri;

import java.io.Serializable;
import java.util.Objects;

/**
 * One media item: a local photo, video or music file from MediaStore (uri, name, path, mimeType,
 * duration, resolution, title, singer) or a web video found by the browser (title, url,
 * userAgent). thumbUrl is the picture shown for it on the cast bars. Two items are equal when they
 * name the same file or the same web address, so a rescanned list still matches the item being
 * cast.
 */
public class MediaItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Serialization skips this transient field, so a deserialized item has a null uri and must be
     * reached by path or url.
     */
    public transient Uri uri;
    public String name;
    public String path = "";
    public String mimeType;
    public long duration;
    public String resolution;
    public String title;
    public String singer;
    /**
     * path and url default to empty strings, so a local file whose url is left empty matches
     * another scan of the same path.
     */
    public String url = "";
    public String userAgent;
    public String thumbUrl;

    public MediaItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        MediaItem other = (MediaItem) o;
        return Objects.equals(path, other.path) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, url);
    }
}
