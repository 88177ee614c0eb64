package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Told when the music permission is permanently denied; opens the app's settings only on request.
 */
public final class MusicRefreshTask implements ForwardToSettingsCallback {

    public final MusicFragment fragment;
    public final boolean refresh;

    public MusicRefreshTask(MusicFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // Does nothing once the fragment is detached or when the request was not the button's.
        if (fragment.isAdded() && refresh) {
            fragment.openAppSettings();
        }
    }
}
