// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.persistence;

import app.runtime.EventInternal;
import app.runtime.TransportContext;

public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getContext();

    public abstract EventInternal getEvent();
}
