package app.cast.callback;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;

import task.TaskCallback;

/**
 * Runs after a task finishes and reloads the photo list only on request.
 */
public final class PhotoRefreshTask implements TaskCallback {

    public final PhotoFragment fragment;
    public final boolean refresh;

    public PhotoRefreshTask(PhotoFragment fragment, boolean refresh) {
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
