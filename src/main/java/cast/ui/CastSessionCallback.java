/*
 * Listens for a CastManager result for one CastFragment; on success it refreshes the fragment's
 * control bar, then posts a CastEvent on the default EventBus, and it ignores failure.
 */
package cast.ui;

import app.remote.CastManager;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;

import org.greenrobot.eventbus.EventBus;

import event.CastEvent;

public final class CastSessionCallback implements CastManager.Listener {
    public final CastFragment fragment;

    public CastSessionCallback(CastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        this.fragment.refreshControlBar();
        EventBus.getDefault().post(new CastEvent());
    }

    @Override
    public final void onFailure() {
    }
}
