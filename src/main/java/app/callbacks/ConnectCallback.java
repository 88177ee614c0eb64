package app.callbacks;

import app.bus.EventBus;
import app.event.CastConnectedEvent;
import app.event.CastStateEvent;
import app.remote.CastManager;

public final class ConnectCallback implements CastManager.Listener {
    @Override
    public final void onSuccess() {
        EventBus.getDefault().post(new CastConnectedEvent());
        EventBus.getDefault().post(new CastStateEvent());
    }

    @Override
    public final void onFailure() {
    }
}
