package app.adapter;

/**
 * Helper class for media capabilities, media metrics, ContentInfo and Display APIs
 */
public final class MediaCapabilitiesHelper {

    /**
     * Add Dolby Vision HDR type to ApplicationMediaCapabilities Builder
     */
    public static android.media.ApplicationMediaCapabilities.Builder addDolbyVisionType(
            android.media.ApplicationMediaCapabilities.Builder builder) {
        // The HDR type is given as its literal feature string, and the builder is returned so
        // further types can be chained.
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    /**
     * Get rounded corner at position from Display
     */
    public static android.view.RoundedCorner getRoundedCornerAt(
            int position, android.view.Display display) {
        // Position should be one of the RoundedCorner POSITION_ constants; the platform returns
        // null when the display reports no corner there.
        return display.getRoundedCorner(position);
    }

    /**
     * Set flags on ContentInfo Builder
     */
    public static void setFlags(android.view.ContentInfo.Builder builder, int flags) {
        // Replaces any flags set earlier on the builder rather than combining with them.
        builder.setFlags(flags);
    }

    /**
     * Set language region on TrackChangeEvent Builder
     */
    public static void setLanguageRegion(
            android.media.metrics.TrackChangeEvent.Builder builder,
            String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    /**
     * Sets the media duration, in milliseconds, on a PlaybackMetrics builder.
     */
    public static void setDurationMillis(
            android.media.metrics.PlaybackMetrics.Builder builder,
            long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
