/*
 * Folder of media items keyed by path alone: equals and hashCode both use only path, so two
 * folders with the same path are equal whatever their items, and two null paths also match.
 */
package model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A folder of photos (its absolute path) and the items found in it. Folders are equal when their
 * paths are, which is how the photo scan groups rows by folder.
 */
public class MediaFolder {
    public String path;
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaFolder)) return false;
        return Objects.equals(path, ((MediaFolder) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
