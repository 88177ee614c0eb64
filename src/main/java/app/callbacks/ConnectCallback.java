/*
 * On a successful cast connection, posts a CastPositionStyleEvent and then a CastEvent on the
 * default EventBus so subscribers refresh; failures are ignored.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;
import event.CastPositionStyleEvent;
import event.CastEvent;
import app.remote.CastManager;

public final class ConnectCallback implements CastManager.Listener {
    @Override
    public final void onSuccess() {
        EventBus.getDefault().post(new CastPositionStyleEvent());
        EventBus.getDefault().post(new CastEvent());
    }

    @Override
    public final void onFailure() {
    }
}
