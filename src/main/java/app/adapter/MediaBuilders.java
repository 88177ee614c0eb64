/*
 * Wraps three platform media and content builder calls in static helpers.
 */
package app.adapter;

import android.content.ClipData;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class MediaBuilders {
    public static ApplicationMediaCapabilities.Builder addHdr10Plus(final ApplicationMediaCapabilities.Builder builder) {
        // Adds the platform HDR10+ feature string to the supported HDR types and returns the
        // builder that call gives back, for chaining.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    /**
     * Starts a track change event builder for the given track type.
     */
    public static TrackChangeEvent.Builder newTrackChangeEvent(final int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
    /**
     * Sets the clip on a ContentInfo builder in place; nothing is returned.
     */
    public static void setClipData(final ContentInfo.Builder builder, final ClipData data) {
        builder.setClip(data);
    }
}
