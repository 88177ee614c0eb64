/*
 * Groups single calls on three platform builders: marking HEVC video as supported in application
 * media capabilities, setting a track change event's language, and setting the source of a
 * ContentInfo. Only the first returns its builder, so it alone can be chained.
 */
package app.adapter;

import android.media.ApplicationMediaCapabilities;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class MediaBuilderHelper {
    public static ApplicationMediaCapabilities.Builder addHevcSupport(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType("video/hevc");
    }
    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}
