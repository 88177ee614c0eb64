package cast.ui;

import app.remote.CastManager;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;

import bus.MessageBus;

import castevents.CastStateEvent;

public final class CastSessionListener implements CastManager.ConnectionCallback {
    public final CastFragment fragment;

    public CastSessionListener(CastFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The control bar is refreshed before CastStateEvent is posted, so bus subscribers see it
     * updated.
     */
    @Override
    public final void onSuccess() {
        int i = CastFragment.DEFAULT_STATE;
        this.fragment.refreshControlBar();
        MessageBus.getDefault().post(new CastStateEvent());
    }

    /**
     * Failure is ignored and nothing is posted.
     */
    @Override
    public final void onFailure() {
    }
}
