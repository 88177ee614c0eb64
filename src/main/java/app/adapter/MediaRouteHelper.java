package app.adapter;

/**
 * Helper class for MediaRouter and RoutingSessionInfo APIs
 */
public final class MediaRouteHelper {

    /**
     * Create a new RoutingSessionInfo Builder
     */
    public static android.media.RoutingSessionInfo.Builder newSessionInfoBuilder(
            String sessionId, String clientPackageName) {
        return new android.media.RoutingSessionInfo.Builder(sessionId, clientPackageName);
    }

    /**
     * Add REMOTE_AUDIO_PLAYBACK feature to MediaRoute2Info Builder
     */
    public static void addRemoteAudioFeature(android.media.MediaRoute2Info.Builder builder) {
        // The feature is added to the caller's builder in place, so nothing is returned and the
        // same builder reference stays in use.
        builder.addFeature(android.media.MediaRoute2Info.FEATURE_REMOTE_AUDIO_PLAYBACK);
    }

    /**
     * Clear selectable routes from session builder
     */
    public static void clearSelectableRoutes(android.media.RoutingSessionInfo.Builder builder) {
        builder.clearSelectableRoutes();
    }

    /**
     * Notify request failed to MediaRoute2ProviderServiceAdapter
     * with reason code 3
     */
    public static void notifyRequestFailed(
            androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter adapter,
            long requestId) {
        // The failure reason is always 3 here; callers can pass only the request id and cannot
        // choose a different reason code through this helper.
        adapter.notifyRequestFailed(requestId, 3);
    }
}
