package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;

import task.TaskCallback;

/**
 * Runs after a task finishes and reloads the music list only on request.
 */
public final class MusicRefreshTask implements TaskCallback {

    public final MusicFragment fragment;
    public final boolean refresh;

    public MusicRefreshTask(MusicFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onReady() {
        // Does nothing once the fragment is detached or when no refresh was asked for.
        if (fragment.isAdded() && refresh) {
            fragment.reloadMedia();
        }
    }
}
