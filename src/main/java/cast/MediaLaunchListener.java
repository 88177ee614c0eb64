/*
 * Completes CastManager.play. One instance is made per request, holding the item and the caller's
 * listener, and it records the TV's answer in the shared state.
 */
package cast;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.CastManager;
import app.remote.CastSession;
import model.MediaItem;

/**
 * Answer of the TV to a play/display request. On success the launch and its media control are kept
 * in CastSession and the item becomes the manager's current item; then the caller is told.
 */
public final class MediaLaunchListener implements MediaPlayer.LaunchListener {
    public final CastManager manager;
    public final MediaItem item;
    public final CastManager.Listener callback;

    public MediaLaunchListener(CastManager manager, MediaItem item, CastManager.Listener callback) {
        this.manager = manager;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject launchObject) {
        CastSession.launchObject = launchObject;
        // The launch's own mediaControl replaces the one taken when the device connected, so stop
        // and later controls act on this media.
        CastSession.mediaControl = launchObject.mediaControl;
        // Set only here, after the TV accepts, so a failed request leaves the previous currentItem
        // as it was.
        manager.currentItem = item;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        // On error nothing shared is touched; only the caller is told.
        if (callback != null) {
            callback.onFailure();
        }
    }
}
