/*
 * Records a track's height in a media metrics track change event.
 */
package app.compat.core;

import android.media.metrics.TrackChangeEvent;

public final class TrackHeightHelper {
    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
