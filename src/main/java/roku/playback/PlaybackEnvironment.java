package roku.playback;

import android.content.Context;

import cache.AdCache;

/*
 * Holds the context and the shared settings instance.
 */
public final class PlaybackEnvironment {
    public final Context context;
    public final AdCache settings;

    public PlaybackEnvironment(Context context) {
        this.context = context;
        // settings comes from AdCache.getInstance() when the environment is built.
        settings = AdCache.getInstance();
    }
}
