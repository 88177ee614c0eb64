/*
 * Accepts a MediaRoute2Info only when it is non-null, so filtering with it drops null routes.
 */
package app.util2;

import android.media.MediaRoute2Info;

import java.util.function.Predicate;

public final class MediaRoute2InfoFilter implements Predicate<MediaRoute2Info> {
    @Override
    public final boolean test(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info != null;
    }
}
