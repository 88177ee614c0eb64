package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.r0;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class VideoFragmentCallback implements hc_2.a_2, ForwardToSettingsCallback {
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
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        VideoFragment videoFragment = (VideoFragment) fragment;
        String lastPlayed = VideoFragment.lastPlayedVideo;
        boolean enable = enabled;

        // Opens the app's settings only while the fragment is attached and the request came from
        // the allow button, so a late answer leaves a detached fragment alone.
        if (videoFragment.isAdded() && enable) {
            videoFragment.openAppSettings();
        }
    }
}
