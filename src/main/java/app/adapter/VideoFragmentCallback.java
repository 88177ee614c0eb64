package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import app.task.CompletionListener;

public final class VideoFragmentCallback implements hc_2.a_2, CompletionListener {
    public final Object fragment;
    public final boolean enabled;

    public VideoFragmentCallback(Object fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void a(Object obj) {
        r0.V((com.applovin.impl.s0.a_2) fragment, enabled, (com.applovin.impl.s0) obj);
    }

    @Override
    public final void onComplete() {
        VideoFragment videoFragment = (VideoFragment) fragment;
        String lastPlayed = VideoFragment.lastPlayedVideo;
        boolean enable = enabled;

        // Sets up the player only while the fragment is attached and enabled, so a late completion
        // leaves a detached fragment alone.
        if (videoFragment.isAdded() && enable) {
            videoFragment.initializePlayer();
        }
    }
}
