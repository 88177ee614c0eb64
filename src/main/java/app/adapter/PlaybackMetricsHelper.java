package app.adapter;

/**
 * Helper class for PlaybackMetrics, TrackChangeEvent and related APIs
 */
public final class PlaybackMetricsHelper {

    /**
     * Add HDR10 type to ApplicationMediaCapabilities Builder
     */
    public static android.media.ApplicationMediaCapabilities.Builder addHdr10Type(
            android.media.ApplicationMediaCapabilities.Builder builder) {
        // HDR10 is given as its literal feature string, and the builder is returned for chaining.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    /**
     * Create a new PlaybackMetrics Builder
     */
    public static android.media.metrics.PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        // Each call creates a new builder, so no state is shared between callers.
        return new android.media.metrics.PlaybackMetrics.Builder();
    }

    /**
     * Set video frame rate on TrackChangeEvent Builder
     */
    public static void setVideoFrameRate(
            android.media.metrics.TrackChangeEvent.Builder builder,
            float frameRate) {
        // The rate is forwarded as given, without any range check in this helper.
        builder.setVideoFrameRate(frameRate);
    }

    /**
     * Set link URI on ContentInfo Builder
     */
    public static void setLinkUri(android.view.ContentInfo.Builder builder, android.net.Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
