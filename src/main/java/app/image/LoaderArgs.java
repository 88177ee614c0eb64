/*
 * Groups the header parsers, ThumbnailFetcher, ArrayPool and ContentResolver that an image loader
 * needs into one object with final fields.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import app.pool.ArrayPool;

public final class LoaderArgs {
    public final ThumbnailFetcher fetcher;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    /**
     * Stores the parser list itself, not a copy, so later changes to that list are visible through
     * this object.
     */
    public LoaderArgs(ArrayList parsers, ThumbnailFetcher fetcher, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.fetcher = fetcher;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
